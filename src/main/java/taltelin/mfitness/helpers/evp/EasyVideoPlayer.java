/*
 * Shows a video in a VideoView that fills the frame, with optional looping and auto play. The two
 * flags are stored in fields so the prepared listener can apply them once a source is ready. The
 * setters also apply a flag at once when a prepared player already exists.
 */
package taltelin.mfitness.helpers.evp;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * A small player: the platform VideoView in a frame, with looping and auto play.
 */
public class EasyVideoPlayer extends FrameLayout {
    VideoView video;
    MediaPlayer player; // set once the source is prepared
    boolean loop, autoPlay;

    public EasyVideoPlayer(Context c) {
        this(c, null);
    }

    public EasyVideoPlayer(Context c, AttributeSet attrs) {
        super(c, attrs);
        video = new VideoView(c);
        addView(video, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        video.setOnPreparedListener(mp -> {
            player = mp;
            mp.setLooping(loop);
            if (autoPlay) video.start();
        });
    }

    public void setSource(Uri uri) {
        // Clearing the player first means setLoop or setAutoPlay called before the new source is
        // prepared only store their flag, and the prepared listener applies it later.
        player = null;
        video.setVideoURI(uri);
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
        if (player != null) player.setLooping(loop);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        // Passing false only clears the flag and does not pause a video that is already playing.
        if (autoPlay && player != null) video.start();
    }
}
