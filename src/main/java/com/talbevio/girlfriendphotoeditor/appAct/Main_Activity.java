/*
 * Shows one picked photo scaled to the screen and turned upright from its EXIF tag, and lets the
 * user layer stickers and text on it before saving the result. Stickers come from numbered asset
 * folders chosen through a category strip and a grid. Text is drawn by a hidden TextView and
 * captured as a bitmap. Both kinds are wrapped in StickerView layers inside frame, tracked by
 * mViews, with mCurrentView marking the single layer in edit mode. appState carries the chosen
 * text color and font index between the text dialog and its listeners. Saving renders frame to a
 * PNG, has it media-scanned and opens Share_Activity.
 */
package com.talbevio.girlfriendphotoeditor.appAct;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talbevio.girlfriendphotoeditor.BitmapUtils;
import com.talbevio.girlfriendphotoeditor.EditorColorPicker.ColorPickerDialog;
import com.talbevio.girlfriendphotoeditor.R;
import com.talbevio.girlfriendphotoeditor.StickerView;
import com.talbevio.girlfriendphotoeditor.Utils;
import com.talbevio.girlfriendphotoeditor.app.Myapplication;
import com.talbevio.girlfriendphotoeditor.app_Models.StickerCategory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Main_Activity extends AppCompatActivity {

    private ImageView imgSize;
    private RelativeLayout frame;
    private EditText dialog_txtview;
    private Bitmap imgBitmapMain;
    public Bitmap textBitmap;
    private int containerWidth;
    private StickerAdapter mAdapter;
    private RecyclerView rViewSticker;
    /**
     * Sticker layers in the order they were added; onTop moves a layer to the end of this list and
     * a delete removes it from both the list and frame.
     */
    private ArrayList<View> mViews = new ArrayList<>();
    /**
     * The layer currently in edit mode; stays null until the first sticker or text layer is added.
     */
    private StickerView mCurrentView;
    private Toolbar toolbar;
    private FrameLayout mainFrame;
    private GridView gridView;
    private LinearLayout mRootLayout;
    /**
     * Toggle state for the sticker category strip, flipped by StickerClickListener and reset to
     * false when the text dialog opens.
     */
    private boolean isStickerVisible = false;
    ImageButton colorButton;
    Myapplication appState;
    Spinner textStyleSpinner;
    private TextView txtSticker;
    /**
     * Font asset names; the spinner position kept in appState indexes this array directly, so
     * positions 0 to 7 pick font_1 to font_8.
     */
    String[] fontFiles = new String[]{
            "font_1.ttf", "font_2.ttf", "font_3.ttf", "font_4.ttf", "font_5.ttf", "font_6.ttf", "font_7.ttf", "font_8.ttf"
    };
    private MyAdapter myAdapter;
    private Uri imageUri;
    private LinearLayout imgSave;
    private LinearLayout imgSticker;
    private LinearLayout imgText;

    /**
     * Wraps an asset bitmap in a new StickerView, wires its delete, edit and bring-to-top
     * callbacks, adds it to frame and mViews, then makes it the edited layer. The bitmap comes
     * from getBitmapFromAsset and can be null.
     */
    private void addStickerView(Bitmap bitmap) {
        final StickerView iv_sticker = new StickerView(this);
        iv_sticker.setBitmap(bitmap);
        iv_sticker.setOperationListener(new StickerView.OperationListener() {
            public void onDeleteClick() {
                mViews.remove(iv_sticker);
                frame.removeView(iv_sticker);
            }

            // Moves edit mode from the previous current layer to the tapped one, so only one layer
            // shows its edit state at a time.
            public void onEdit(StickerView iv_sticker) {
                mCurrentView.setInEdit(false);
                mCurrentView = iv_sticker;
                mCurrentView.setInEdit(true);
            }

            public void onTop(StickerView iv_sticker) {
                // Example: mViews [a, b, c] and onTop(a) gives position 0, which is not 2, so a is
                // removed and appended, giving [b, c, a]; a layer already last is left in place.
                int position = mViews.indexOf(iv_sticker);
                if (position != mViews.size() - 1) {
                    View iv_sticker2 = mViews.remove(position);
                    mViews.add(mViews.size(), iv_sticker2);
                }
            }
        });
        // Every sticker view covers the whole frame.
        frame.addView(iv_sticker, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The layer is added to the list before setCurrentEdit, which turns edit mode off on the
        // previous layer and on for this one.
        mViews.add(iv_sticker);
        setCurrentEdit(iv_sticker);
    }

    /**
     * Same wiring as addStickerView, used for bitmaps captured from the text dialog's hidden
     * TextView.
     */
    private void addTextStickerView(Bitmap bitmap) {
        final StickerView iv_sticker = new StickerView(this);

        iv_sticker.setBitmap(bitmap);
        iv_sticker.setOperationListener(new StickerView.OperationListener() {
            public void onDeleteClick() {
                mViews.remove(iv_sticker);
                frame.removeView(iv_sticker);
            }

            public void onEdit(StickerView iv_sticker) {
                mCurrentView.setInEdit(false);
                mCurrentView = iv_sticker;
                mCurrentView.setInEdit(true);
            }

            public void onTop(StickerView iv_sticker) {
                int position = mViews.indexOf(iv_sticker);
                if (position != mViews.size() - 1) {
                    View iv_sticker2 = mViews.remove(position);
                    mViews.add(mViews.size(), iv_sticker2);
                }
            }
        });
        frame.addView(iv_sticker, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mViews.add(iv_sticker);
        setCurrentEdit(iv_sticker);
    }

    /**
     * Opens an asset by its relative path, such as "3/12.png", and decodes it; try-with-resources
     * closes the stream, and an IOException gives null.
     */
    public static Bitmap getBitmapFromAsset(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The "realPath" extra decides how the "uri" extra is read: when true it is a file path string
     * turned into a file Uri, otherwise it is read as a parcelable Uri. The image is then decoded
     * sampled to the screen's pixel size, rotated to match its EXIF orientation, and shown in
     * imgSize.
     */
    private void resizeImage() {

        boolean isPath = this.getIntent().getBooleanExtra("realPath", false);
        String path = this.getIntent().getStringExtra("uri");

        DisplayMetrics metrics = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Screen width in pixels; the same metrics give the sampling bounds below.
        containerWidth = metrics.widthPixels;

        if (isPath)
            this.imageUri = Uri.fromFile(new File(path));
        else
            this.imageUri = getIntent().getParcelableExtra("uri");

        try {
            // BitmapUtils receives two streams opened separately on the same Uri, plus the screen
            // width and height as targets.
            imgBitmapMain = BitmapUtils.sampledBitmapFromStream(
                    getContentResolver().openInputStream(imageUri),
                    getContentResolver().openInputStream(imageUri),
                    metrics.widthPixels,
                    metrics.heightPixels);

            try {
                // EXIF is read from imageUri.getPath(), a plain filesystem path; any failure here
                // is caught by the inner catch, which keeps the unrotated bitmap.
                ExifInterface exif = new ExifInterface(imageUri.getPath());
                int rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                int rotationInDegrees = 0;
                Matrix matrix = new Matrix();

                // The EXIF rotations map to 90, 180 and 270 degrees; every other value,
                // including the mirrored ones, leaves the rotation at 0.
                if (rotation == ExifInterface.ORIENTATION_ROTATE_90) {
                    rotationInDegrees = 90;
                } else if (rotation == ExifInterface.ORIENTATION_ROTATE_180) {
                    rotationInDegrees = 180;
                } else if (rotation == ExifInterface.ORIENTATION_ROTATE_270) {
                    rotationInDegrees = 270;
                }
                matrix.postRotate(rotationInDegrees);
                // Rotating by 90 or 270 swaps the sides, so a 1080x720 bitmap becomes 720x1080;
                // filtering is on for a smoother result.
                imgBitmapMain = Bitmap.createBitmap(imgBitmapMain, 0, 0, imgBitmapMain.getWidth(), imgBitmapMain.getHeight(), matrix, true);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Reached only if decoding did not throw; if opening the stream fails, the outer catch
            // skips this and imgSize stays empty.
            imgSize.setImageBitmap(imgBitmapMain);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns edit mode off on the previous layer, if any, before making the given layer current and
     * editable.
     */
    private void setCurrentEdit(StickerView iv_sticker) {
        if (this.mCurrentView != null) {
            this.mCurrentView.setInEdit(false);
        }
        this.mCurrentView = iv_sticker;
        iv_sticker.setInEdit(true);
    }

    /**
     * Turns edit mode off but keeps mCurrentView set, so a later onEdit or setCurrentEdit still
     * has a previous layer to reset.
     */
    protected void clearCurrentEdit() {
        if (this.mCurrentView != null) {
            this.mCurrentView.setInEdit(false);
        }
    }

    /**
     * True only when an active network exists and is connected or connecting; with no active
     * network it returns false.
     */
    public boolean isInternetAvailable() {
        NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }

    /**
     * Same test as isInternetAvailable; onCreate uses this one to decide whether to touch the ad.
     */
    public boolean isOnline() {
        NetworkInfo netInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    @SuppressLint({"ClickableViewAccessibility"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main);

            mainFrame = findViewById(R.id.mainFrame);
            gridView = findViewById(R.id.gridView);
            gridView.setVisibility(View.GONE);
            rViewSticker = findViewById(R.id.recycler_view);
            rViewSticker.setVisibility(View.GONE);
            mRootLayout = findViewById(R.id.mRootLayout);
            imgSize = findViewById(R.id.imgSize);
            frame = findViewById(R.id.frame);
            // Touches that reach the frame itself turn off edit mode on the current layer;
            // returning true consumes them.
            frame.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    clearCurrentEdit();
                    return true;
                }
            });
            // Runs after imgSize is found, because resizeImage puts the decoded bitmap into it.
            resizeImage();

            imgSave = findViewById(R.id.imgSave);
            imgSave.setOnClickListener(new SaveClickListener());
            imgText = findViewById(R.id.imgText);
            imgText.setOnClickListener(new TextOptionClickListener());
            imgSticker = findViewById(R.id.imgSticker);
            imgSticker.setOnClickListener(new StickerClickListener());

        // Holder for text color and font position, created before any dialog or listener reads it.
        appState = new Myapplication();

            // Only when online: shows Splash_Activity.fbFull if it is loaded, otherwise asks it to
            // load; a null fbFull is left alone.
            if (isOnline()) {
                if (Splash_Activity.fbFull != null && Splash_Activity.fbFull.isAdLoaded()) {
                    Splash_Activity.fbFull.show();
                } else {
                    if (Splash_Activity.fbFull !=null)
                        Splash_Activity.fbFull.loadAd();
                }
            }
    }

    public void showColorPickerDialog() {
        // The picker opens on the color stored in appState; ColorPickedListener writes the choice
        // back.
        new ColorPickerDialog(this, appState.getColor(), new ColorPickedListener()).show();
    }

    /**
     * Updates the color swatch in the open text dialog and stores the color for the OK handler;
     * colorButton is set when that dialog opens, before this listener can fire.
     */
    class ColorPickedListener implements ColorPickerDialog.OnColorSelectedListener {
        public void onColorSelected(int color) {
            colorButton.setBackgroundColor(color);
            appState.setColor(color);
        }
    }

    class ColorButtonClickListener implements View.OnClickListener {
        public void onClick(View view) {
            showColorPickerDialog();
        }
    }

    class TextStyleSelectedListener implements AdapterView.OnItemSelectedListener {
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            // The selected index is later used as an index into fontFiles when the text is
            // rendered.
            appState.setPosition(position);
        }

        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    }

    /**
     * Hides both sticker panels and opens a dialog that cannot be cancelled by back or an outside
     * tap, so it closes only through its own buttons. The dialog_txtview, textStyleSpinner and
     * colorButton fields are reassigned to the new dialog's views on each open.
     */
    class TextOptionClickListener implements View.OnClickListener {
        public void onClick(View v) {
            isStickerVisible = false;
            gridView.setVisibility(View.GONE);
            rViewSticker.setVisibility(View.GONE);
            final Dialog dialog = new Dialog(Main_Activity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_text);
            dialog.setCancelable(false);
            dialog_txtview = dialog.findViewById(R.id.dialog_txtview);
            dialog.setTitle("Text Appearance");
            dialog.show();

            textStyleSpinner = dialog.findViewById(R.id.spinner_text_style);
            colorButton = dialog.findViewById(R.id.ibtn_color_text);
            textStyleSpinner.setAdapter(new TextAdapter(Main_Activity.this, R.layout.spinner_row, fontFiles));
            textStyleSpinner.setOnItemSelectedListener(new TextStyleSelectedListener());
            // The swatch starts at the last chosen color, kept in appState across dialogs.
            colorButton.setBackgroundColor(appState.getColor());
            colorButton.setOnClickListener(new ColorButtonClickListener());

            dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    txtSticker = new TextView(Main_Activity.this);
                    txtSticker.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    txtSticker.setTextColor(appState.getColor());
                    // The font comes from fontFiles at the stored spinner position, which persists
                    // from earlier dialogs.
                    txtSticker.setTypeface(Typeface.createFromAsset(getAssets(), fontFiles[appState.getPosition()]));
                    txtSticker.setTextSize(60);
                    String text = dialog_txtview.getText().toString().trim();
                    // A space is added on each side of the trimmed text, so "hi" is shown as " hi
                    // ".
                    txtSticker.setText(" " + text + " ");

                    // Trimming again makes blank input count as empty: "   " becomes "", then "
                    // ", which trims to length 0; the snackbar shows and the dialog stays open.
                    if (txtSticker.getText().toString().trim().length() == 0) {
                        Snackbar snackbar = Snackbar.make(mRootLayout, "Please Enter Text", Snackbar.LENGTH_LONG);
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        snackbar.show();
                    } else {
                        // Added to mainFrame but invisible, so it is measured and laid out without
                        // being shown.
                        txtSticker.setVisibility(View.INVISIBLE);
                        txtSticker.setDrawingCacheEnabled(false);
                        mainFrame.addView(txtSticker);
                        // Give the hidden text view time to lay out before capturing its drawing cache.
                        (new CountDownTimer(1000, 1000) {
                            public void onFinish() {
                                if (!txtSticker.getText().toString().isEmpty()) {
                                    txtSticker.setDrawingCacheEnabled(true);
                                    txtSticker.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
                                    // A new bitmap is built from the drawing cache and kept in
                                    // textBitmap; the text is then cleared, and the TextView
                                    // itself stays in mainFrame.
                                    textBitmap = Bitmap.createBitmap(txtSticker.getDrawingCache());
                                    txtSticker.setText("");
                                    addTextStickerView(textBitmap);
                                }
                                // The dialog is dismissed when the timer ends, whether or not a
                                // layer was added.
                                dialog.dismiss();
                            }

                            public void onTick(long millisUntilFinished) {
                            }
                        }).start();
                    }
                }
            });
        }
    }

    /**
     * Captures frame's drawing cache, which holds the photo and every layer, writes it as a PNG in
     * a folder named by Utils.app_name on external storage, has the media scanner index it, and
     * opens Share_Activity with the file name.
     */
    class SaveClickListener implements View.OnClickListener {
        class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
            public void onScanCompleted(String path, Uri uri) {
            }
        }

        public void onClick(View v) {
            frame.setDrawingCacheEnabled(true);
            // Layers still in edit mode are drawn as they appear, since edit mode is not cleared
            // before the capture.
            Bitmap frameBitmap = frame.getDrawingCache();

            try {
                File myDir = new File(Environment.getExternalStorageDirectory() + "/" + Utils.app_name);

                if (!myDir.exists()) {
                    myDir.mkdirs();
                }
                // The name is "Square_" plus the current time as day, month, year, then hour,
                // minute and second, with a .png extension.
                String fileName = "Square_" + new SimpleDateFormat("ddMMyyyy_HHmmss").format(new Date()) + ".png";
                File imgFile = new File(myDir.getAbsolutePath() + "/" + fileName);
                FileOutputStream outputStream = null;

                try {

                    outputStream = new FileOutputStream(imgFile);
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    frameBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);

                    outputStream.close();

                    // Scanning makes the new file visible to the gallery; the completion listener
                    // does nothing.
                    MediaScannerConnection.scanFile(Main_Activity.this,
                            new String[]{imgFile.toString()},
                            null,
                            new ScanCompletedListener());
                    Snackbar snackbar = Snackbar.make(mRootLayout, "Image Saved at: " + Environment.getExternalStorageDirectory() + "/" + Utils.app_name, Snackbar.LENGTH_LONG);
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    snackbar.show();

                    // The drawing cache is turned off only on this success path.
                    frame.setDrawingCacheEnabled(false);

                    Intent intent = new Intent(Main_Activity.this, Share_Activity.class);
                    // Only the file name is passed; the folder is the same app_name folder used
                    // above.
                    intent.putExtra("name", fileName);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                    // On any failure the stream is closed if it was opened, and a "not saved"
                    // snackbar is shown.
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    Snackbar snackbar = Snackbar.make(mRootLayout, "Image not saved", Snackbar.LENGTH_LONG);
                    snackbar.getView().setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    snackbar.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Grid adapter for one sticker category: item n is the asset "folderIndex/n.png", for n from 0
     * to count - 1. Example: folderIndex 2 and position 5 load "2/5.png".
     */
    private class MyAdapter extends BaseAdapter {
        Context context;
        LayoutInflater inflater = null;
        int clickCount;
        int folderIndex;
        int count;

        MyAdapter(Context context, int size, int folderIndex) {
            this.context = context;
            count = size;
            this.folderIndex = folderIndex;
            inflater = LayoutInflater.from(this.context);
        }

        public int getCount() {
            return count;
        }

        public Object getItem(int position) {
            return count;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_stikr, parent, false);
                holder.stickerImage = convertView.findViewById(R.id.imgSticker);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Glide shows the thumbnail from the asset URI; a tap decodes the same file again
            // through getBitmapFromAsset.
            Glide.with(Main_Activity.this).load("file:///android_asset/" + folderIndex + "/" + position + ".png").into(holder.stickerImage);
            clickCount++;

            // The listener is set on every bind, so a recycled row uses its current position.
            convertView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Hides the grid, then adds the tapped sticker as a new layer.
                    gridView.setVisibility(View.GONE);
                    clickCount = position;
                    addStickerView(getBitmapFromAsset(Main_Activity.this, folderIndex + "/" + position + ".png"));

                }
            });
            return convertView;
        }

        private class ViewHolder {
            ImageView stickerImage;
        }
    }

    /**
     * Horizontal strip of category thumbnails; tapping one shows the grid filled with that
     * category's stickers.
     */
    public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.MyViewHolder> {

        private List<StickerCategory> stickersList;

        public StickerAdapter(List<StickerCategory> stickers) {
            this.stickersList = stickers;
        }

        @Override
        public int getItemCount() {
            return stickersList.size();
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            Glide.with(Main_Activity.this)
                    .load(stickersList.get(position).stickerId)
                    .into(holder.imgSticker);

            holder.imgSticker.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    gridView.setVisibility(View.VISIBLE);
                    // Asset folders are numbered from 1, so list position 2 opens folder "3"; with
                    // the sizes below that is 111 items, "3/0.png" to "3/110.png".
                    myAdapter = new MyAdapter(Main_Activity.this, stickersList.get(position).size, position + 1);
                    gridView.setAdapter(myAdapter);
                }
            });
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_stikr, parent, false);

            return new MyViewHolder(itemView);
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView imgSticker;

            public MyViewHolder(View itemView) {
                super(itemView);
                imgSticker = itemView.findViewById(R.id.imgSticker);
            }
        }
    }

    /**
     * Toggles the sticker strip; each open builds a new category list and adapter. Each size is
     * the number of grid items for folders 1 to 6 in order, loaded as positions 0 to size - 1.
     */
    class StickerClickListener implements View.OnClickListener {
        public void onClick(View v) {
            if (isStickerVisible) {
                isStickerVisible = false;
                gridView.setVisibility(View.GONE);
                rViewSticker.setVisibility(View.GONE);
            } else {
                isStickerVisible = true;
                rViewSticker.setVisibility(View.VISIBLE);
                List<StickerCategory> stickerList = new ArrayList<>();

                stickerList.add(new StickerCategory(R.drawable.s1,40));
                stickerList.add(new StickerCategory(R.drawable.s2,60));
                stickerList.add(new StickerCategory(R.drawable.s3,111));
                stickerList.add(new StickerCategory(R.drawable.s4,56));
                stickerList.add(new StickerCategory(R.drawable.s5,57));
                stickerList.add(new StickerCategory(R.drawable.s6,38));

                mAdapter = new StickerAdapter(stickerList);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(Main_Activity.this, LinearLayoutManager.HORIZONTAL, false);
                rViewSticker.setLayoutManager(mLayoutManager);
                rViewSticker.setAdapter(mAdapter);
            }
        }
    }

    /**
     * Spinner adapter whose rows all show the same sample label, each drawn in the font at that
     * row's position; closed and drop-down views share getCustomView.
     */
    public class TextAdapter extends ArrayAdapter<String> {

        public TextAdapter(Context context, int textViewResourceId, String[] objects) {
            super(context, textViewResourceId, objects);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        public View getCustomView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            // A new row is inflated and a Typeface is created from the asset on every call.
            View row = inflater.inflate(R.layout.spinner_row, parent, false);
            TextView label = row.findViewById(R.id.textView1);
            label.setText("Square Hairstyle");
            label.setTypeface(Typeface.createFromAsset(getAssets(), fontFiles[position]));
            return row;
        }
    }
}
