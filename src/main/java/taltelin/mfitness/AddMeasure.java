/*
 * Edits one body measurement record: weight, three girths (talia, bedra, gryd), a date and time,
 * and an optional photo. The record is either a new Measure or an existing one loaded from the id
 * passed by Start. Values are held in the MData buffer; the DialogW, DialogL, date and time
 * pickers write to it and redisplay formatted text through Converter, while the EditTexts only
 * display. Nothing is stored until the done menu item runs saveAndExit, which copies non-empty
 * fields into the Measure and calls save; the delete item removes the record after confirmation.
 * Photos come from PhotoClass behind runtime permission checks and reach measure.photo in
 * onActivityResult.
 */
package taltelin.mfitness;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Calendar;

import taltelin.mfitness.classes.Ads;
import taltelin.mfitness.classes.DialogL;
import taltelin.mfitness.classes.DialogW;
import taltelin.mfitness.classes.MData;
import taltelin.mfitness.classes.MParameters;
import taltelin.mfitness.classes.Measure;
import taltelin.mfitness.helpers.Converter;
import taltelin.mfitness.helpers.PhotoClass;

import static taltelin.mfitness.helpers.Utils.getCalendarTime;
import static taltelin.mfitness.helpers.Utils.getDateLine;
import static taltelin.mfitness.helpers.Utils.toast;

public class AddMeasure extends AppCompatActivity {
    /**
     * An id of -1 means a new measure, so no extra is added; onCreate treats the presence of
     * MEASURE_ID as edit mode, which selects the title and makes the delete item visible.
     */
    public static void Start(Activity cont, int id) {
        Intent i = new Intent(cont, AddMeasure.class);
        if (id != -1) i.putExtra(MEASURE_ID, id);
        cont.startActivity(i);
        cont.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new);
    }

    Converter conv;
    MParameters mpa;
    EditText amWeight;
    EditText amTalia;
    EditText amBedra;
    EditText amGryd;
    EditText amDateE;
    ImageView amPhoto;
    ImageView amPhotoNo;
    Measure measure;
    Calendar dateAndTime;
    Ads ads;
    PhotoClass makePhoto;
    MData mData;
    /**
     * Intent extra key carrying the id of the measure to edit.
     */
    public static final String MEASURE_ID="mid";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_measure);
        amWeight = findViewById(R.id.amWeight);
        amTalia = findViewById(R.id.amTalia);
        amBedra = findViewById(R.id.amBedra);
        amGryd = findViewById(R.id.amGryd);
        amPhoto = findViewById(R.id.amPhoto);
        amPhotoNo = findViewById(R.id.amPhotoNo);
        amDateE = findViewById(R.id.amDateE);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getResources().getString(R.string.ap_label));
        mData = new MData(this);
        // In edit mode the stored values are copied into mData so the dialogs open on them; in add
        // mode mData keeps whatever the MData constructor sets.
        if (getIntent().hasExtra(MEASURE_ID)) {
            measure = new Measure(this, getIntent().getExtras().getInt(MEASURE_ID));
            mData.bedra = measure.bedra;
            mData.talia = measure.talia;
            mData.gryd = measure.gryd;
            mData.weight = measure.weight;
        } else {
            measure = new Measure(this);
        }
        // This title replaces the one set just above, chosen by edit versus add mode.
        setTitle(getString(getIntent().hasExtra(MEASURE_ID) ? R.string.amTitleEdit : R.string.amTitleAdd));
        // The picker calendar starts from measure.mDate as parsed by getCalendarTime.
        dateAndTime = getCalendarTime(measure.mDate);
        ads = new Ads(AddMeasure.this);
        mpa = new MParameters(this);

        // TYPE_NULL keeps the soft keyboard from opening, so values can only be entered through
        // the dialogs opened in onViewClicked.
        amDateE.setInputType(InputType.TYPE_NULL);
        amTalia.setInputType(InputType.TYPE_NULL);
        amBedra.setInputType(InputType.TYPE_NULL);
        amWeight.setInputType(InputType.TYPE_NULL);
        amGryd.setInputType(InputType.TYPE_NULL);
        conv = new Converter(this, mpa.unit);
        // Weight is formatted with getValWe from mData, and the girths with getValueEmpty from
        // measure; in edit mode both sources hold the same values because of the copy above.
        amWeight.setText(conv.getValWe(mData.weight, true));
        amTalia.setText(conv.getValueEmpty(measure.talia, true));
        amBedra.setText(conv.getValueEmpty(measure.bedra, true));
        amGryd.setText(conv.getValueEmpty(measure.gryd, true));
        makePhoto = new PhotoClass(this);
        setDate();
        // A long press always opens the photo menu, while a plain click on amPhoto opens it only
        // when no photo path is set.
        amPhoto.setOnLongClickListener(view -> {
            addPhoto();
            return true;
        });
        setAgPhoto();
        amDateE.setOnClickListener(this::onViewClicked);
        amWeight.setOnClickListener(this::onViewClicked);
        amTalia.setOnClickListener(this::onViewClicked);
        amBedra.setOnClickListener(this::onViewClicked);
        amGryd.setOnClickListener(this::onViewClicked);
        amPhotoNo.setOnClickListener(this::onViewClicked);
        amPhoto.setOnClickListener(this::onViewClicked);
    }

    /**
     * Click handler of the seven fields and photo views, set in onCreate and by
     * AddMeasure_ViewBinding.
     */
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.amDateE:
                new DatePickerDialog(AddMeasure.this, (view1, year, monthOfYear, dayOfMonth) -> {
                    // The picked day keeps the previous time of day; a result after
                    // getCalendarTime("") is rejected with a toast and replaced by that calendar.
                    // The time picker then opens, so date and time are chosen in sequence.
                    dateAndTime.set(year, monthOfYear, dayOfMonth);
                    if (dateAndTime.after(getCalendarTime(""))) {
                        toast(AddMeasure.this,getString(R.string.dateErrror));
                        dateAndTime = getCalendarTime("");
                    }
                    setDate();
                    startTimePicker();
                }, dateAndTime.get(Calendar.YEAR), dateAndTime.get(Calendar.MONTH), dateAndTime.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.amWeight:
                // The dialog callback updates only mData and the shown text; measure itself is
                // untouched until saveAndExit.
                new DialogW(AddMeasure.this, conv.unit, mData.weight, weight -> {
                    mData.weight = weight;
                    amWeight.setText(conv.getValWe(mData.weight, true));
                }, getString(R.string.am_weight));
                break;
            case R.id.amTalia:
                // The three DialogL calls differ only in the target field, the integer argument
                // and the title.
                new DialogL(AddMeasure.this, conv.unit, mData.talia, talia -> {
                    mData.talia = talia;
                    amTalia.setText(conv.getValueEmpty(mData.talia, true));
                }, 1, getString(R.string.am_talia));
                break;
            case R.id.amBedra:
                new DialogL(AddMeasure.this, conv.unit, mData.bedra, bedra -> {
                    mData.bedra = bedra;
                    amBedra.setText(conv.getValueEmpty(mData.bedra, true));
                }, 2, getString(R.string.am_bedra));
                break;
            case R.id.amGryd:
                new DialogL(AddMeasure.this, conv.unit, mData.gryd, gryd -> {
                    mData.gryd = gryd;
                    amGryd.setText(conv.getValueEmpty(mData.gryd, true));
                }, 3, getString(R.string.grydHint));
                break;
            case R.id.amPhotoNo:
                addPhoto();
                break;
            case R.id.amPhoto:
                // Once a photo is shown, a plain click does nothing and the menu is reachable only
                // by long press.
                if (measure.photo.equals("")) {
                    addPhoto();
                }
                break;
        }
    }

    void setDate() {
        // The field shows two getDateLine renderings of the same calendar, using the "." and "t"
        // format keys, joined by a space.
        amDateE.setText(String.format("%s %s", getDateLine(dateAndTime, "."), getDateLine(dateAndTime, "t")));
    }

    void setAgPhoto() {
        // A null or empty path shows the placeholder view; otherwise Glide loads the stored path
        // into amPhoto.
        if (measure.photo == null || measure.photo.equals("")) {
            amPhotoNo.setVisibility(View.VISIBLE);
            amPhoto.setVisibility(View.GONE);
        } else {
            amPhotoNo.setVisibility(View.GONE);
            amPhoto.setVisibility(View.VISIBLE);
            Glide.with(AddMeasure.this).load(measure.photo).into(amPhoto);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        // Delete is offered only in edit mode.
        menu.findItem(R.id.menu_delete).setVisible(measure != null && getIntent().hasExtra(MEASURE_ID));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.menu_delete:
                AlertDialog.Builder b = new AlertDialog.Builder(AddMeasure.this);
                b.setTitle(R.string.amDeleteTitle);
                // OK deletes the record and finishes, and the banner shows in finish; Cancel only
                // dismisses. setCanceledOnTouchOutside(false) below keeps a stray outside tap from
                // closing the confirmation.
                b.setPositiveButton(R.string.ok, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    if (measure != null) {
                        measure.delete();
                    }
                    toast(AddMeasure.this, getString(R.string.amDelteToast));
                    finish();
                });
                b.setNegativeButton(R.string.cancel, (dialogInterface, i) -> dialogInterface.dismiss());
                Dialog ad = b.create();
                ad.setCanceledOnTouchOutside(false);
                if (ad.getWindow() != null)
                    ad.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;
                ad.show();
                return true;
            case R.id.menu_doneclick:
                saveAndExit();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void saveAndExit() {
        // The date is written before the empty check, so it lands in measure even when the save is
        // refused, though it is not saved then.
        measure.mDate = getDateLine(dateAndTime, "--");
        // Emptiness is judged by the displayed text, not mData. For example, if only weight was
        // entered, only measure.weight changes and the other fields keep their previous values.
        if (amBedra.getText().toString().equals("") && amTalia.getText().toString().equals("") && amWeight.getText().toString().equals("") && amGryd.getText().toString().equals("")) {
            toast(this, getString(R.string.amEnterMeasure));
        } else {
            if (!amBedra.getText().toString().equals("")) measure.bedra = mData.bedra;
            if (!amTalia.getText().toString().equals("")) measure.talia = mData.talia;
            if (!amWeight.getText().toString().equals("")) measure.weight = mData.weight;
            if (!amGryd.getText().toString().equals("")) measure.gryd = mData.gryd;
            measure.save();
            this.finish();
        }
    }

    void startTimePicker() {
        // A 24-hour picker starts at the calendar's current hour and minute and refreshes the date
        // field after a pick.
        new TimePickerDialog(this, (view, hourOfDay, minute) -> {
            dateAndTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
            dateAndTime.set(Calendar.MINUTE, minute);
            setDate();
        }, dateAndTime.get(Calendar.HOUR_OF_DAY), dateAndTime.get(Calendar.MINUTE), true).show();
    }

    public void addPhoto() {
        if (measure == null) {
            return;
        }
        final CharSequence[] items;
        // Without a photo the menu has three items (camera, gallery, cancel); with a photo it has
        // four, adding delete at index 2, so the meaning of index 2 depends on which list was
        // built.
        if (measure.photo.equals("")) {
            items = new CharSequence[]{this.getString(R.string.addunit_dphoto_makephoto), this.getString(R.string.addunit_dphoto_choosegallery), this.getString(R.string.addunit_dphoto_cancel)};
        } else {
            items = new CharSequence[]{this.getString(R.string.addunit_dphoto_makephoto), this.getString(R.string.addunit_dphoto_choosegallery), this.getString(R.string.deletephoto), this.getString(R.string.addunit_dphoto_cancel)};
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(this.getString(R.string.addunit_dphoto_title));
        builder.setItems(items, (dialog, which) -> {
            if (which == 0) {
                // Camera needs all three permissions. If any is missing, all three are requested
                // under code 10072 and the flow resumes in onRequestPermissionsResult; getCamera
                // runs only when generateFileUri succeeds.
                if (ContextCompat.checkSelfPermission(AddMeasure.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(AddMeasure.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(AddMeasure.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    if (makePhoto.generateFileUri()) {
                        makePhoto.getCamera();
                    }
                } else ActivityCompat.requestPermissions(AddMeasure.this,
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 10072);
            } else if (which == 1) {
                // Gallery needs read and write storage permissions, requested under code 10071
                // when either is missing.
                if (ContextCompat.checkSelfPermission(AddMeasure.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(AddMeasure.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    makePhoto.selectFotoFromGallery();
                } else ActivityCompat.requestPermissions(AddMeasure.this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10071);
            } else if (which == 2) {
                // the third item is "delete photo" only when a photo is set
                if (items.length == 4) {
                    // Only the path is cleared and the views updated; the change reaches storage
                    // only through a later save.
                    measure.photo = "";
                    setAgPhoto();
                }
                dialog.dismiss();
            } else if (which == 3) {
                // Index 3 exists only in the four-item list and means cancel.
                dialog.dismiss();
            }
        });
        androidx.appcompat.app.AlertDialog alert = builder.create();
        if (alert.getWindow() != null)
            alert.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;
        alert.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10071) {
            // Only the first grant result is examined, which is READ_EXTERNAL_STORAGE for 10071
            // and CAMERA for 10072, before the action is retried.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                makePhoto.selectFotoFromGallery();
            else toast(AddMeasure.this, getString(R.string.agphotonopermissions));
        } else if (requestCode == 10072) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (makePhoto.generateFileUri()) {
                    makePhoto.getCamera();
                }
            } else toast(AddMeasure.this, getString(R.string.agphotonopermissions));
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK leaves the photo unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Code 11 takes the photo from makePhoto.mFileTemp, and the path is used only if that file
        // exists; code 12 copies the content URI returned in data.
        if (requestCode == 11) {
            if (measure != null) {
                if (makePhoto != null && makePhoto.mFileTemp != null && makePhoto.mFileTemp.exists()) {
                    measure.photo = makePhoto.mFileTemp.getPath();
                    setAgPhoto();
                }
            }
        } else if (requestCode == 12) {
            if (data != null && data.getData() != null) {
                try {
                    // copy the picked image into the temp photo file
                    InputStream in = getContentResolver().openInputStream(data.getData());
                    // The picked content overwrites mFileTemp. If openInputStream returns null,
                    // the empty output file is still closed and its path stored. Any exception
                    // shows an error toast and, when raised before the assignment, leaves
                    // measure.photo as it was.
                    FileOutputStream out = new FileOutputStream(makePhoto.mFileTemp);
                    if (in != null) {
                        PhotoClass.copyStream(in, out);
                        out.close();
                        in.close();
                    } else {
                        out.close();
                    }
                    measure.photo = makePhoto.mFileTemp.getPath();
                    setAgPhoto();
                } catch (Exception e) {
                    e.printStackTrace();
                    toast(AddMeasure.this, getString(R.string.agphotoerror));
                }
            }
        }
    }

    @Override
    public void finish() {
        // Every exit, including after save or delete, shows the banner with argument 2 before
        // closing.
        ads.showBigBannerAlways(2);
        super.finish();
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed ends in finish(), which shows the banner.
        super.onBackPressed();
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new);
    }
}
