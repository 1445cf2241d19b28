package taltelin.mfitness;

import android.app.NotificationChannel;

public final /* synthetic */ class MainActivity$$ExternalSyntheticApiModelOutline0 {
    /**
     * NotificationChannel exists only from API 26; callers must check the version first.
     */
    public static /* synthetic */ NotificationChannel m(String str, CharSequence charSequence, int i) {
        return new NotificationChannel(str, charSequence, i);
    }

    public static /* synthetic */ void m() {
    }
}
