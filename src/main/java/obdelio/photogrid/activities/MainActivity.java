/*
 * Builds and edits a photo collage: one rounded, shadowed image cell per slot of the chosen grid
 * layout, placed inside a canvas sized by the selected crop ratio, with text and image stickers
 * drawn over it. Bottom panels for background, border, grid, crop, text, stickers and per-image
 * operations slide in while the header, ad bar and canvas move up by the header height, and
 * `visib` records that a panel is open so back or a canvas tap closes panels before asking to
 * discard. Text stickers live in the StickerView `textSticker` and are mirrored in
 * textDrawArrayList, where idT-1 indexes the one being edited. Sticker categories come from a JSON
 * list that GetData fetches and caches in Preference, after which settabdata and SetData download
 * category icons and fill the ViewPager. Saving renders `textSticker` to a JPEG under external
 * storage, registers it with MediaStore and opens a preview screen.
 */
package obdelio.photogrid.activities;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Layout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

import obdelio.photogrid.ImageStickerLib.ImageSticker;
import obdelio.photogrid.R;
import obdelio.photogrid.pinchtozoom.ImageMatrixTouchHandler;
import obdelio.photogrid.slidingtabs.SlidingTabLayout;
import obdelio.photogrid.textstickerlib.Sticker;
import obdelio.photogrid.textstickerlib.StickerView;
import obdelio.photogrid.textstickerlib.TextSticker;
import obdelio.photogrid.utils.CDialog;
import obdelio.photogrid.utils.Constant;
import obdelio.photogrid.utils.GridData;
import obdelio.photogrid.utils.HttpServiceHandler;
import obdelio.photogrid.utils.ImageUtils;
import obdelio.photogrid.utils.Preference;
import obdelio.photogrid.utils.RoundImageView;
import obdelio.photogrid.utils.ShadowLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Flip modes passed to getFlippedBitmap; any other value makes it return null.
     */
    static final int FLIP_VERTICAL = 1;
    static final int FLIP_HORIZONTAL = 2;
    /**
     * Set in onCreate; inner classes and helpers such as addSeekbarOpac reach shared views through
     * it, so it must be assigned before any of them run.
     */
    public static MainActivity activity;
    /**
     * Static so sticker code outside this class can show or hide the image-sticker tool row; it is
     * reassigned by findViews on every onCreate.
     */
    public static RelativeLayout stickerOperationLayout;
    /**
     * Every image sticker added in onResume or from the sticker pager is appended here; being
     * static, the list outlives a single activity instance.
     */
    public static ArrayList<ImageSticker> stickerarray = new ArrayList<>();
    public RelativeLayout imageOPerationLayout, textOperationLayout;
    public RelativeLayout changeImage, filter, scaleImage, rotateImage, doneImage, flipImageH, flipImageV;
    public StickerView textSticker;
    RelativeLayout parent, changeGrid, background, border, addText, addSticker, save, back;
    public RelativeLayout stickerLayout, backgroundLayout, borderLayout, frameGridLayout, templateLayout, cropModeLayout;
    public SlidingTabLayout categoryRecyclerView;
    public ViewPager stickerRecyclerview;
    public ImageView stickerCancel;
    public RelativeLayout layoutToAddSticker;
    ImageView closeFG;
    public Animation slide_up, slide_down;
    ImageSticker currentView;
    public TextView stickerName;
    /**
     * aImgview, shadowLayouts, touchHandlers and borderViews are parallel lists: index i in each
     * belongs to grid cell i, and Constant.imageID picks the selected cell in all four. initGrid
     * rebuilds them together and setUpGrid assumes their sizes match frameData.
     */
    public ArrayList<RoundImageView> aImgview = new ArrayList<>();
    public ArrayList<ShadowLayout> shadowLayouts = new ArrayList<>();
    public ArrayList<ImageMatrixTouchHandler> touchHandlers = new ArrayList<>();
    ImageView sticker_done, rotateSticker;
    public ImageView filterImage, zoomImage;
    public ImageView cropCancel;
    RelativeLayout rel;
    public RelativeLayout ssz;
    RelativeLayout btn_normal, btn_bold, btn_italic, btn_bolditalic, btn_shadow, btn_underline;
    ProgressBar stickerProgress;
    StickerViewPagerAdapter VPadapter;
    /**
     * Gap in pixels between cells, driven by the border seek bar (0 to 70). setUpGrid subtracts it
     * from each cell size and adds half of it to each cell position.
     */
    int padding = 20;
    /**
     * Corner radius for every cell, set from the radius seek bar (0 to 50) and passed to both the
     * ShadowLayout and the RoundImageView.
     */
    float radius = 0;
    /**
     * Shadow strength from the shadow seek bar (0 to 25); setUpGrid divides it by 1.2 to get both
     * the shadow radius and the inset margin of each image, so 12 gives a 10 px margin.
     */
    public int shadow = 0;
    SeekBar borderSeekBar, shadowSeekBar, radiusSeekBar, opacitySeekBar;
    public SeekBar scaleSeekBar;
    RecyclerGridView bgRecyclerAdapter, bgRecyclerAdapterColor;
    RecyclerView bgTextureRV, bgColorRV;
    ImageView closeBG, stick_h_flip, stick_v_flip, stick_delete, add_another_sticker, borderClose;
    public RecyclerView filterRecyclerView;
    public FilterAdapter filterAdapter;
    public ArrayList<Drawable> bgDra;
    /**
     * Background textures, 39 entries; index 0 means no texture and makes the canvas plain white
     * when chosen.
     */
    int[] bgDrawables = {R.drawable.no_textur, R.drawable.textur1, R.drawable.textur2, R.drawable.textur3, R.drawable.textur4, R.drawable.textur5, R.drawable.textur6, R.drawable.textur7, R.drawable.textur8, R.drawable.textur9,
            R.drawable.textur10, R.drawable.textur11, R.drawable.textur12, R.drawable.textur13, R.drawable.textur14, R.drawable.textur15, R.drawable.textur16, R.drawable.textur17, R.drawable.textur18, R.drawable.textur19,
            R.drawable.t_textur1, R.drawable.t_textur2, R.drawable.t_textur3, R.drawable.t_textur4, R.drawable.t_textur5, R.drawable.t_textur6, R.drawable.t_textur7, R.drawable.t_textur8, R.drawable.t_textur9, R.drawable.t_textur10,
            R.drawable.t_textur11, R.drawable.t_textur12, R.drawable.t_textur13, R.drawable.t_textur14, R.drawable.t_textur15, R.drawable.t_textur16, R.drawable.t_textur17, R.drawable.t_textur18, R.drawable.t_textur19};
    /**
     * Parallel to bgDrawables, with the same 39 entries: for each texture, the index into bgDra
     * and backDrawable of the colour drawn behind its thumbnail and applied to the canvas when
     * that texture is chosen. The largest value, 60, is the last of the 61 colour and gradient
     * entries.
     */
    int[] textureColourPosition = {0, 6, 13, 20, 27, 34, 41, 48, 55, 60, 55, 48, 41, 34, 27, 20, 13, 6, 13, 20, 27, 34, 41, 48, 55, 60, 55, 48, 41, 34, 27, 20, 13, 6, 13, 20, 27, 34, 41};
    /**
     * 46 solid colours; getBackgroundDrawable turns them into the first 46 entries of bgDra,
     * backDrawable and tosetInColor, ahead of the gradients.
     */
    String[] colorarray = {"#ffffff", "#F3EEE4", "#DFEADF", "#E8DFD3",
            "#FDA3A4", "#FC6256", "#FD786A", "#FC6848", "#FD8959", "#FDBC76",
            "#FEC675", "#FECC52", "#FED2AE", "#F1DFCC", "#FEEDB4", "#FFF7C9",
            "#FFFDE8", "#DBF4E2", "#C1E5AD", "#A4C5A5", "#BFEAA0", "#ADD577",
            "#78A3A3", "#5FAAA9", "#8DCED3", "#A5DBDC", "#97D9E6", "#63AEDD",
            "#ADADAD", "#8D8D8D", "#686868", "#444444", "#373737", "#675C67",
            "#967C83", "#5F708B", "#6E87AC", "#92ABC7", "#958AA4", "#E08C96",
            "#B0788B", "#C2ABC3", "#D6BED2", "#DEC3C3", "#CBDFE1", "#BAD1D7"};
    /**
     * 15 gradient drawables appended after the solid colours, giving indexes 46 to 60 in the
     * background drawable lists.
     */
    int dra_grad[] = {R.drawable.gradi1,
            R.drawable.gradi2,
            R.drawable.gradi3,
            R.drawable.gradi4,
            R.drawable.gradi5,
            R.drawable.gradi6,
            R.drawable.gradi7,
            R.drawable.gradi8,
            R.drawable.gradi9,
            R.drawable.gradi10,
            R.drawable.gradi11,
            R.drawable.gradi12,
            R.drawable.gradi13,
            R.drawable.gradi14,
            R.drawable.gradi15};
    RelativeLayout crop;
    ImageView listImg, fontStyleImg, fontColorImg;
    /**
     * filterImageArray holds, per grid cell, the index into filterName of the filter last applied,
     * 0 meaning Original; count supplies ids to image stickers and is post-incremented each time
     * one is added.
     */
    public int filterImageArray[], count;
    /**
     * Each name is both the key applyEffect switches on and, lowercased, the drawable name
     * FilterAdapter loads as its thumbnail, so a new entry needs a matching case and a drawable.
     */
    public String filterName[] = {"Original", "Gamma", "Blur", "Gray", "Exposure", "Hue", "Vignette", "Sepia", "Red", "Green", "Blue", "Mono", "Sharpen", "Emboss", "Lookup", "Haze", "Sketch", "Invert"};
    /**
     * backDrawable supplies canvas backgrounds and tosetInColor the colour swatches; together with
     * bgDra they hold separate Drawable instances built from the same sources, so bounds set by
     * one view never move another view's drawable.
     */
    public ArrayList<Drawable> backDrawable = new ArrayList<>(), tosetInColor = new ArrayList<>();
    GridAdapter frameAdapter;
    /**
     * Indexes into gridData.data of layouts with the same number of cells as the current one; only
     * these appear in the grid picker, so switching layouts keeps the existing image views.
     */
    ArrayList<Integer> frames = new ArrayList<>();
    /**
     * Text stickers in creation order; each sticker's id is its 1-based position here, which is
     * why idT - 1 indexes the sticker being edited.
     */
    ArrayList<TextSticker> textDrawArrayList = new ArrayList<>();
    JSONObject jsonObject;
    ImageSticker imageSticker;
    /**
     * alignment, textfont, fontOpacity, underline, textShadow and textcolor hold the settings of
     * the sticker being edited; runtimeTextStickerChanges copies them all onto the sticker each
     * time one changes.
     */
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    ImageView imgNormal, imgBold, imgItalic, imgBolditalic, imgUnderline, imgShadow;
    ImageView aL, aC, aR;
    RelativeLayout alignLeft, alignCenter, alignRight;
    GPUImage gpuImage;
    RecyclerView textColorRV;
    public RecyclerView cropModeRecyclerView;
    public String textfont;
    /**
     * Text alpha in the 0 to 255 range, matching the opacity seek bar's maximum.
     */
    int fontOpacity = 255;
    boolean underline = false, textShadow = false;
    public int textcolor = Color.BLACK;
    FontListAdapter fontListAdapter;
    public LinearLayout opacitySeekbarLayout;
    RelativeLayout keyBoardTab, textStyleTab, textTypeTab, colorTab, addNewTab, doneTab, colorOpacityLayout;
    LinearLayout btnLayout;
    RecyclerView fontStyleAndTypeRV;
    FontColorAdapter fontColorAdapter;
    /**
     * Becomes true once the first attempt to load sticker data ends, whether or not it succeeded;
     * onResume starts network monitoring only after that.
     */
    boolean isFirstCallFinished = false;
    /**
     * Request code shared by every gallery pick; `shape` at the time of the pick decides whether
     * the result replaces a cell image or becomes a shaped sticker.
     */
    final int GALLERY_PICK_TEXTURE = 1;

    /**
     * 1-based id of the text sticker being edited; set when a sticker is created or touched.
     */
    int idT = 1;
    /**
     * Index 0 holds the typeface style as a digit string, "0" normal, "1" bold, "2" italic, "3"
     * bold italic, the same numbers as the Typeface style constants; index 1 holds the font's
     * asset path.
     */
    public String[] finalTextStyle = new String[2];
    /**
     * One of "Normal", "Bold", "Italic" or "Bolditalic"; setTextTypeSelection and the touch
     * handler map it to the numbers stored in finalTextStyle[0].
     */
    String style = "Normal";
    public boolean booleantext = false;
    boolean newSticker = false, pagerSet = false;
    /**
     * 1 while an editing panel or a selection is open, 0 otherwise; onBackPressed and a tap on the
     * canvas use it to decide between closing panels and leaving.
     */
    public int visib = 0;

    Preference preference;
    String[] fonts;
    /**
     * Canvas size in pixels chosen by createCroppedImage for the current crop mode; starts as a
     * square the width of the screen.
     */
    int finalWidth, finalHeight;
    /**
     * screenHeight excludes the soft navigation bar, measured by getSoftButtonsBarHeight.
     */
    public int screenHeight, screenWidth;
    String textstring;
    private boolean monitoringConnectivity = false;

    private ConnectivityManager.NetworkCallback connectivityCallback;
    /**
     * Used both to write and to parse stickerNextCallDt, so the stored text always matches this
     * pattern.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.getDefault());
    String TAG = "myjasonDAta";
    /**
     * Category names from the "nm" fields of the cached sticker list; the label shown is the part
     * after the first underscore. stickerCount holds the matching "cnt" strings, parsed to int
     * when a page is created.
     */
    public ArrayList<String> imagesname = new ArrayList<>();
    public ArrayList<String> stickerCount = new ArrayList<>();
    /**
     * Downloaded category icons, selected and plain, in the same order as imagesname, so
     * makeSelector can pair them by index.
     */
    public ArrayList<Drawable> clicked = new ArrayList<>();
    public ArrayList<Drawable> normal = new ArrayList<>();
    /**
     * One selector drawable per category, built once by SetData and served by
     * StickerViewPagerAdapter.getDrawableId.
     */
    ArrayList<Drawable> images = new ArrayList<>();
    AdView adView;

    /**
     * 0 sends the next gallery pick to the selected grid cell; 1 sends it to MaskActivity to
     * become a shaped image sticker.
     */
    int shape = 0;

    public LinearLayout adLayout;
    GridData gridData;
    /**
     * One float[4] per cell: x, y, width and height as fractions of the collage area, turned into
     * pixels by setUpGrid through ratioCalc.
     */
    ArrayList<float[]> frameData;
    /**
     * Transparent overlay per cell, drawn above the images; the selected cell gets the
     * image_border background.
     */
    public ArrayList<View> borderViews = new ArrayList<>();

    public RelativeLayout headerLayout;
    RelativeLayout shapeImageSticker;
    RecyclerView frameRecyclerView;
    CropAdapter cropAdapter;

    /**
     * Number of entries in `frames`, returned as the grid picker's item count.
     */
    int c = 0;
    int scrollPos = 0;
    /**
     * selectedColorPos indexes backDrawable and the colour list; selectedBackgroundPos indexes
     * bgDrawables. A texture pick sets both, the colour one to that texture's paired colour.
     */
    int selectedColorPos = 0;
    int selectedBackgroundPos = 0;
    /**
     * Crop mode passed to createCroppedImage; CropAdapter also uses it to highlight its icon.
     */
    int cropPos = 0;
    /**
     * True while the input dialog edits the text of an existing sticker instead of creating a new
     * one.
     */
    boolean isTextEdit = false;

    /**
     * Fills bgDra, backDrawable and tosetInColor in the same order, solid colours first and
     * gradients after, so one index names the same background in all three. It must run after
     * findViews creates bgDra and before createCroppedImage, which reads backDrawable at
     * selectedColorPos.
     */
    public void getBackgroundDrawable() {
        // Three separate ColorDrawable objects per colour, one per list, so no drawable instance
        // is shared between views.
        for (String colorarray : this.colorarray) {
            ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(colorarray));
            ColorDrawable colorDrawable2 = new ColorDrawable(Color.parseColor(colorarray));
            ColorDrawable colorDrawable3 = new ColorDrawable(Color.parseColor(colorarray));
            bgDra.add(colorDrawable);
            backDrawable.add(colorDrawable2);
            tosetInColor.add(colorDrawable3);
        }
        for (int i : dra_grad) {
            // The gradients are added only on API 21 and later, where getDrawable with a theme
            // argument exists; below that the lists hold just the 46 colours.
            if (Build.VERSION.SDK_INT >= 21) {
                Drawable drawable = getResources().getDrawable(i, null);
                Drawable drawable2 = getResources().getDrawable(i, null);
                Drawable drawable3 = getResources().getDrawable(i, null);
                bgDra.add(drawable);
                backDrawable.add(drawable2);
                tosetInColor.add(drawable3);
            }
        }
    }

    /**
     * Reads the sticker list JSON cached under "list", appends each entry's name and count, then
     * starts SetData to download category icons. Any exception, such as a missing or malformed
     * list, skips the download and only marks the first load attempt as finished.
     */
    public void settabdata() {
        Log.d("aaaaa", "set data called");
        try {
            // jsonObject first holds the whole list and is then overwritten with each element of
            // the "Sticker" array in turn.
            jsonObject = new JSONObject(preference.getString("list"));
            JSONArray jsonArray = jsonObject.getJSONArray("Sticker");
            for (int i = 0; i < jsonArray.length(); i++) {
                jsonObject = jsonArray.getJSONObject(i);
                imagesname.add(jsonObject.getString("nm"));
                stickerCount.add(jsonObject.getString("cnt"));
            }
            // Started only after every entry has been read, because SetData loops over imagesname
            // to build icon URLs.
            new SetData().execute();
        } catch (Exception e) {
            isFirstCallFinished = true;
            e.printStackTrace();
        }
    }


    /**
     * Binds every view used by the activity, creates the Preference store and the empty bgDra
     * list, and registers this activity as the click listener for the buttons handled in onClick.
     * It must run before getBackgroundDrawable and before anything reads `preference`.
     */
    private void findViews() {
        parent = findViewById(R.id.parent);
        rel = findViewById(R.id.rlay);
        headerLayout = findViewById(R.id.headerLayout);
        changeGrid = findViewById(R.id.changeGrid);
        background = findViewById(R.id.background);
        border = findViewById(R.id.border);
        addText = findViewById(R.id.text);
        addSticker = findViewById(R.id.sticker);
        save = findViewById(R.id.save);
        back = findViewById(R.id.back);
        backgroundLayout = findViewById(R.id.backgroundLayout);
        closeBG = findViewById(R.id.bg_close);
        bgTextureRV = findViewById(R.id.bgTextureRecyclerView);
        bgColorRV = findViewById(R.id.bgColorRecyclerView);
        borderLayout = findViewById(R.id.borderLayout);
        borderSeekBar = findViewById(R.id.borderSeekbar);
        radiusSeekBar = findViewById(R.id.radiusSeekbar);
        shadowSeekBar = findViewById(R.id.shadowSeekbar);
        textSticker = findViewById(R.id.tslay);
        textOperationLayout = findViewById(R.id.textStickerOperationLayout);
        keyBoardTab = findViewById(R.id.keyBoardTab);
        textTypeTab = findViewById(R.id.textTypeTab);
        textStyleTab = findViewById(R.id.fontStyleTab);
        colorTab = findViewById(R.id.colorTab);
        addNewTab = findViewById(R.id.addNewTab);
        doneTab = findViewById(R.id.doneTab);
        listImg = findViewById(R.id.img_list);
        fontStyleImg = findViewById(R.id.img_fontStyle);
        fontColorImg = findViewById(R.id.img_font_color);
        fontStyleAndTypeRV = findViewById(R.id.rvListandFont);
        btnLayout = findViewById(R.id.btnLayout);
        alignLeft = findViewById(R.id.alignLeft);
        alignCenter = findViewById(R.id.alignCenter);
        alignRight = findViewById(R.id.alignRight);
        imgNormal = findViewById(R.id.txt_normal);
        imgBold = findViewById(R.id.txt_bold);
        imgItalic = findViewById(R.id.txt_italic);
        imgBolditalic = findViewById(R.id.txt_bolditalic);
        imgUnderline = findViewById(R.id.txt_underline);
        imgShadow = findViewById(R.id.txt_shadow);
        aL = findViewById(R.id.img_aL);
        aC = findViewById(R.id.img_aC);
        aR = findViewById(R.id.img_aR);
        colorOpacityLayout = findViewById(R.id.colorOpacityLayout);
        opacitySeekBar = findViewById(R.id.opacitySeekBar);
        textColorRV = findViewById(R.id.textColorGridRecyclerview);
        categoryRecyclerView = findViewById(R.id.categoryRecyclerView);
        stickerRecyclerview = findViewById(R.id.stickerRecyclerview);
        layoutToAddSticker = findViewById(R.id.layoutToAddSticker);
        stickerName = findViewById(R.id.stickerName);
        stickerCancel = findViewById(R.id.stickerCancel);
        stickerCancel.setColorFilter(ContextCompat.getColor(this, android.R.color.black), PorterDuff.Mode.SRC_IN);
        stickerLayout = findViewById(R.id.stickerLayout);
        opacitySeekbarLayout = findViewById(R.id.opacity_seekbar_layout);
        stickerOperationLayout = findViewById(R.id.stickerOperationLayout);
        stick_h_flip = findViewById(R.id.flipHorizontal);
        stick_v_flip = findViewById(R.id.flipVertical);
        stick_delete = findViewById(R.id.stickDelete);
        add_another_sticker = findViewById(R.id.add_another_sticker);
        frameGridLayout = findViewById(R.id.frameGridLayout);
        closeFG = findViewById(R.id.tcg);
        frameRecyclerView = findViewById(R.id.frameRecyclerView);
        shapeImageSticker = findViewById(R.id.shapeImageSticker);
        crop = findViewById(R.id.cropRatio);
        cropCancel = findViewById(R.id.ccg);
        cropModeLayout = findViewById(R.id.cropModeLayout);
        cropModeRecyclerView = findViewById(R.id.cropModeRecyclerView);
        templateLayout = findViewById(R.id.tamplateLay);
        borderClose = findViewById(R.id.border_close);
        imageOPerationLayout = findViewById(R.id.imageOperationLayout);
        changeImage = findViewById(R.id.changeImage);
        filter = findViewById(R.id.filter);
        scaleImage = findViewById(R.id.scaleImage);
        rotateImage = findViewById(R.id.rotateImage);
        flipImageH = findViewById(R.id.flipImageH);
        flipImageV = findViewById(R.id.flipImageV);
        doneImage = findViewById(R.id.doneImage);
        filterRecyclerView = findViewById(R.id.filterRecyclerView);
        scaleSeekBar = findViewById(R.id.scaleSeekBar);
        sticker_done = findViewById(R.id.stickDone);
        rotateSticker = findViewById(R.id.rotateSticker);
        filterImage = findViewById(R.id.filterImage);
        zoomImage = findViewById(R.id.zoomImage);
        btn_normal = findViewById(R.id.txtNormal);
        btn_bold = findViewById(R.id.txtBold);
        btn_italic = findViewById(R.id.txtItalic);
        btn_bolditalic = findViewById(R.id.txtBoldItalic);
        btn_shadow = findViewById(R.id.txtShadow);
        btn_underline = findViewById(R.id.txtUnderline);
        preference = new Preference(getApplicationContext());
        bgDra = new ArrayList<>();
        ssz = findViewById(R.id.ssz);
        stickerProgress = findViewById(R.id.stickerProgress);

        //click listeners
        parent.setOnClickListener(this);
        // Each of these ids has a case in onClick, which dispatches on the view id.
        changeGrid.setOnClickListener(this);
        background.setOnClickListener(this);
        border.setOnClickListener(this);
        addSticker.setOnClickListener(this);
        addText.setOnClickListener(this);
        save.setOnClickListener(this);
        back.setOnClickListener(this);
        closeBG.setOnClickListener(this);
        keyBoardTab.setOnClickListener(this);
        textTypeTab.setOnClickListener(this);
        textStyleTab.setOnClickListener(this);
        colorTab.setOnClickListener(this);
        addNewTab.setOnClickListener(this);
        doneTab.setOnClickListener(this);
        alignLeft.setOnClickListener(this);
        alignCenter.setOnClickListener(this);
        alignRight.setOnClickListener(this);
        stickerCancel.setOnClickListener(this);
        add_another_sticker.setOnClickListener(this);
        closeFG.setOnClickListener(this);
        shapeImageSticker.setOnClickListener(this);
        crop.setOnClickListener(this);
        cropCancel.setOnClickListener(this);
        borderClose.setOnClickListener(this);
        changeImage.setOnClickListener(this);
        filter.setOnClickListener(this);
        scaleImage.setOnClickListener(this);
        rotateImage.setOnClickListener(this);
        flipImageH.setOnClickListener(this);
        flipImageV.setOnClickListener(this);
        doneImage.setOnClickListener(this);
        stick_delete.setOnClickListener(this);
        sticker_done.setOnClickListener(this);
        rotateSticker.setOnClickListener(this);
        btn_normal.setOnClickListener(this);
        btn_bold.setOnClickListener(this);
        btn_italic.setOnClickListener(this);
        btn_bolditalic.setOnClickListener(this);
        btn_shadow.setOnClickListener(this);
        btn_underline.setOnClickListener(this);

    }


    /**
     * Order matters: views are bound, background lists filled and the canvas sized before the grid
     * is built, because initGrid and setUpGrid read the layout params createCroppedImage sets. The
     * adapters and seek bars are then wired, preparation sets text defaults, and finally sticker
     * data is fetched or read from the cache.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main);

        // The banner is shown when an ad loads and removed from layout when loading fails.
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                adView.setVisibility(View.GONE);
            }

        });
        adLayout = findViewById(R.id.adLayout);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Subtracts the navigation bar so crop modes sized from the height fit above it.
        screenHeight = displayMetrics.heightPixels - getSoftButtonsBarHeight();
        screenWidth = displayMetrics.widthPixels;
        findViews();
        // Starts with a square canvas; createCroppedImage(0) below sets the same values again and
        // sizes the views.
        finalWidth = screenWidth;
        finalHeight = screenWidth;
        activity = this;
        // Must precede createCroppedImage, which sets textSticker's background from backDrawable.
        getBackgroundDrawable();
        createCroppedImage(0);

        gridData = new GridData();
        frameData = new ArrayList<>();
        // Picks the layout chosen before this screen from the shared GridData table; the empty
        // list created above is replaced at once.
        frameData = gridData.data.get(Constant.frameIndex);

        // initGrid creates one cell per entry of frameData, then setUpGrid positions and styles
        // them.
        initGrid(frameData);
        setUpGrid(frameData);

        // One filter slot per cell, all starting at 0, the Original entry of filterName.
        filterImageArray = new int[aImgview.size()];
        for (int i = 0; i < aImgview.size(); i++) {
            filterImageArray[i] = 0;
        }

        //get frames to display and total number of frames
        for (int i = 0; i < gridData.data.size(); i++) {
            // Collects layouts with the same cell count as the current one; for a 3-cell layout
            // only the 3-cell layouts are offered, and c ends up as their number.
            if (gridData.data.get(i).size() == frameData.size()) {
                frames.add(i);
                c++;
            }
        }

        //FRAME Adapter
        frameAdapter = new GridAdapter();
        // A GridLayoutManager with one span and horizontal orientation gives a single scrolling
        // row; the other pickers below use the same setup.
        LinearLayoutManager frameLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        frameLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        frameLayoutManager.isAutoMeasureEnabled();
        frameRecyclerView.setLayoutManager(frameLayoutManager);
        frameRecyclerView.setAdapter(frameAdapter);

        //cropAdapter
        cropAdapter = new CropAdapter();
        LinearLayoutManager cropLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        cropLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        cropLayoutManager.isAutoMeasureEnabled();
        cropModeRecyclerView.setLayoutManager(cropLayoutManager);
        cropModeRecyclerView.setAdapter(cropAdapter);


        slide_down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        slide_up = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);


        //Background
        bgTextureRV.setHasFixedSize(true);
        GridLayoutManager textureLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        textureLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        textureLayoutManager.isAutoMeasureEnabled();
        bgTextureRV.setLayoutManager(textureLayoutManager);
        // The same adapter class serves both lists: (false, true) lists textures, (true, false)
        // lists colours.
        bgRecyclerAdapter = new RecyclerGridView(false, true);
        bgTextureRV.setAdapter(bgRecyclerAdapter);

        bgColorRV.setHasFixedSize(true);
        GridLayoutManager bgColorLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        bgColorLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        bgColorLayoutManager.isAutoMeasureEnabled();
        bgColorRV.setLayoutManager(bgColorLayoutManager);
        bgRecyclerAdapterColor = new RecyclerGridView(true, false);
        bgColorRV.setAdapter(bgRecyclerAdapterColor);


        filterRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.isAutoMeasureEnabled();
        filterRecyclerView.setLayoutManager(layoutManager);
        filterAdapter = new FilterAdapter();
        filterRecyclerView.setAdapter(filterAdapter);

        // Every change recomputes the whole grid with the new gap, so the layout follows the thumb
        // as it moves.
        borderSeekBar.setProgress(padding);
        borderSeekBar.setMax(70);
        borderSeekBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        borderSeekBar.getThumb().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        borderSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                padding = i;
                setUpGrid(frameData);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        //image rounding
        radiusSeekBar.setProgress((int) radius);
        // Radius changes likewise re-run setUpGrid, which passes the value to each ShadowLayout
        // and RoundImageView.
        radiusSeekBar.setMax(50);
        radiusSeekBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        radiusSeekBar.getThumb().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        radiusSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                radius = i;
                setUpGrid(frameData);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        //shadow
        shadowSeekBar.setProgress(shadow);
        // The maximum of 25 bounds the shadow radius and image margin at 25 / 1.2, about 20.8 px.
        shadowSeekBar.setMax(25);
        shadowSeekBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        shadowSeekBar.getThumb().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        shadowSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                shadow = i;
                setUpGrid(frameData);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The scale bar has no maximum set here, so its range comes from the layout or the
        // platform default.
        scaleSeekBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        scaleSeekBar.getThumb().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        scaleSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                // Progress is read as hundredths, so 150 becomes 1.5, and passed to the touch
                // handler of the selected cell.
                float number = ((float) i / 100);
                Log.d("scaleeeee", "activty" + number);
                touchHandlers.get(Constant.imageID).isImageDoubleTapped(number);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Asset paths of the offered fonts; fonts[0] is the default for new text stickers.
        fonts = getResources().getStringArray(R.array.FontFamily);

        // Needs `fonts`, since it sets finalTextStyle[1] to fonts[0].
        preparation();

        categoryRecyclerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Shows the category name after its first underscore, so a name like 3_Animals
                // reads Animals; a name without an underscore gives indexOf -1 and is shown whole.
                stickerName.setText(imagesname.get(position).substring(imagesname.get(position).indexOf("_") + 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // When online, the list is fetched if nothing is cached or no next-call date is stored,
        // fetched again once that date has passed, and otherwise read from the cache.
        if (Constant.isOnline(this)) {

            if (preference.getString("list") == null || preference.getString("stickerNextCallDt") == null) {
                new GetData().execute();
            } else {
                // refresh the sticker list once the stored next call date has passed
                String date = preference.getString("stickerNextCallDt");

                Date currentTimeStamp = new Date();

                try {
                    Date dbTimeStamp = sdf.parse(date);//date from sharePref

                    // compareTo is positive only when now is later than the stored date, which
                    // GetData sets to one day after its last success.
                    if (currentTimeStamp.compareTo(dbTimeStamp) > 0) {
                        //call api
                        new GetData().execute();


                    } else {
                        settabdata();

                    }

                } catch (ParseException e) {
                    // A stored date that fails to parse starts neither a fetch nor settabdata, so
                    // no sticker data loads in this run and isFirstCallFinished stays false.
                    e.printStackTrace();
                }


            }
        } else {
            // Offline, the cached list is used if there is one; settabdata's catch handles the
            // case where there is none.
            settabdata();
        }

    }


    /**
     * Unregisters the network callback that checkConnectivity registered; the flag pairs each
     * unregister with one register, since onResume registers again.
     */
    @Override
    protected void onPause() {
        if (monitoringConnectivity) {

            final ConnectivityManager connectivityManager = (ConnectivityManager)
                    getSystemService(CONNECTIVITY_SERVICE);
            connectivityManager.unregisterNetworkCallback(connectivityCallback);
            monitoringConnectivity = false;
        }
        super.onPause();
    }

    /**
     * Starts network monitoring once the first sticker load attempt has ended, then adds a shaped
     * sticker if MaskActivity left one in its static fields.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (isFirstCallFinished) {
            // NetworkRequest-based callbacks need API 21, so older devices get no monitoring.
            if (Build.VERSION.SDK_INT >= 21) {

                // listen network connectivity change
                if (connectivityCallback == null) {
                    // The callback object is built once and reused for every registration.
                    intiallizeNetworkManager();
                }
                checkConnectivity();
            }
        }
        // MaskActivity hands back its result through static fields; clearing isISAdded right away
        // makes the bitmap become a sticker only once even if onResume runs again.
        if (MaskActivity.mybitmap != null && MaskActivity.isISAdded) {
            visib = 1;
            // Hides text sticker handles and the text panel so the new image sticker alone appears
            // selected.
            textSticker.removeAllline();
            textOperationLayout.setVisibility(View.GONE);
            MaskActivity.isISAdded = false;
            // The sticker layer is sized to the current canvas so the sticker's coordinates match
            // the collage.
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(activity.textSticker.getWidth(), activity.textSticker.getHeight());
            param.gravity = Gravity.CENTER;
            layoutToAddSticker.setLayoutParams(param);
            // The true flag marks a sticker made from a gallery image; add_another_sticker checks
            // it to reopen the gallery instead of the category list.
            ImageSticker stick = new ImageSticker(getApplicationContext(), MaskActivity.mybitmap, true);
            imageSticker = stick;
            stickerarray.add(stick);
            layoutToAddSticker.addView(stick);
            layoutToAddSticker.bringToFront();
            // Ids come from the shared counter, post-incremented, so each image sticker gets a new
            // one.
            stick.setId(count++);
            setCurrentView(stick);
            layoutToAddSticker.invalidate();
            layoutToAddSticker.requestLayout();
            layoutToAddSticker.postInvalidate();
            // Binds the flip buttons and rebuilds the opacity slider for this sticker.
            stickerOperations();
            addSeekbarOpac();
            // Tapping the sticker later makes it the current one again and closes every other
            // panel so only the sticker tools show.
            stick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    disableall();
                    visib = 1;
                    imageSticker = stick;
                    setCurrentView(stick);
                    stickerOperationLayout.bringToFront();
                    stickerOperationLayout.setVisibility(View.VISIBLE);
                    categoryRecyclerView.setVisibility(View.GONE);

                    textSticker.removeAllline();

                    textOperationLayout.setVisibility(View.GONE);

                    backgroundLayout.setVisibility(View.GONE);
                    borderLayout.setVisibility(View.GONE);
                    stickerLayout.setVisibility(View.GONE);
                    frameGridLayout.setVisibility(View.GONE);
                    cropModeLayout.setVisibility(View.GONE);
                    imageOPerationLayout.setVisibility(View.GONE);
                    stickerOperations();
                    addSeekbarOpac();
                }
            });


        }


    }


    /**
     * Creates the callback used by checkConnectivity. When a network appears it fetches the
     * sticker list only if none is cached; when the network is lost it shows the offline snackbar
     * anchored on the sticker panel.
     */
    public void intiallizeNetworkManager() {
        connectivityCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // on network connectivity available
                if (preference.getString("list") == null) {
                    // With a cached list, regaining the network starts no fetch; the date check in
                    // onCreate handles refreshing.
                    Log.d("aaaaaa", "call from net state");
                    new GetData().execute();
                }

            }

            @Override
            public void onLost(Network network) {
                // on network connectivity unavailable
                Constant.showSnack(stickerLayout);
                // Losing the network only informs the user; data already loaded stays usable.
                Log.d("aaaaaa", "no net");


            }

        };
    }

    /**
     * Registers the callback for networks with internet capability and records the registration so
     * onPause can undo it. The callback must already exist, which onResume ensures.
     */
    private void checkConnectivity() {
        final ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        final NetworkRequest networkRequest = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build();

        connectivityManager.registerNetworkCallback(networkRequest, connectivityCallback);
        monitoringConnectivity = true;
    }

    /**
     * Back first closes any open panel and restores the header, ad bar and canvas positions; only
     * when nothing is open does it ask whether to discard the collage.
     */
    @Override
    public void onBackPressed() {
        textSticker.removeAllline();

        disableall();
        // Closing also clears every cell's selection border, since no cell is being edited
        // afterwards.
        if (visib == 1) {
            backgroundLayout.setVisibility(View.GONE);
            borderLayout.setVisibility(View.GONE);
            textOperationLayout.setVisibility(View.GONE);
            stickerLayout.setVisibility(View.GONE);
            frameGridLayout.setVisibility(View.GONE);
            stickerOperationLayout.setVisibility(View.GONE);
            cropModeLayout.setVisibility(View.GONE);
            imageOPerationLayout.setVisibility(View.GONE);
            headerLayout.animate().translationY(0);
            adLayout.animate().translationY(0);
            textSticker.animate().translationY(0);

            for (int i = 0; i < borderViews.size(); i++) {
                borderViews.get(i).setBackgroundColor(Color.TRANSPARENT);
            }
            visib = 0;
        } else {
            exitAct();
        }

    }

    /**
     * Asks before leaving; Discard finishes the activity and Cancel only dismisses the dialog,
     * keeping the work.
     */
    public void exitAct() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.discard_msg));
        builder.setPositiveButton(getResources().getString(R.string.discard_btn), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MainActivity.this.finish();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        // Dispatches every click registered in findViews by view id; most panel openers hide the
        // header, ad bar and canvas upward by the header height and set visib to 1, and their
        // close buttons reverse both.
        switch (view.getId()) {
            case R.id.addNewTab:
                // Opens the text panel for a new text sticker, shows the font list and resets the
                // tab and alignment icons to their defaults.
                headerLayout.animate().translationY(-headerLayout.getHeight());
                adLayout.animate().translationY(-headerLayout.getHeight());
                textSticker.animate().translationY(-headerLayout.getHeight());
                textOperationLayout.setVisibility(View.VISIBLE);
                textOperationLayout.startAnimation(slide_up);
                visib = 1;
                btnLayout.setVisibility(View.GONE);
                newSticker = true;
                textSticker.removeAllline();
                colorOpacityLayout.setVisibility(View.GONE);
                fontStyleAndTypeRV.setVisibility(View.VISIBLE);

                fontListAdapter = new FontListAdapter();
                LinearLayoutManager llm = new GridLayoutManager(getApplicationContext(), 1);
                llm.setOrientation(LinearLayoutManager.VERTICAL);
                llm.isAutoMeasureEnabled();
                fontStyleAndTypeRV.setLayoutManager(llm);
                fontStyleAndTypeRV.setAdapter(fontListAdapter);

                listImg.getDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                fontStyleImg.getDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
                aC.getDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
                aR.getDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                aL.getDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                fontColorImg.getDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);

                // showInputDialog returns at once; the sticker is created only when the user
                // confirms, so the defaults set below are already in place by then.
                showInputDialog("Hello!");

                alignment = Layout.Alignment.ALIGN_CENTER;
                finalTextStyle[1] = fonts[0];
                finalTextStyle[0] = String.valueOf(0);
                textfont = fonts[0];
                style = "Normal";
                Constant.tsString = "Hello!";
                newSticker = true;

                // If text stickers exist, Constant.tsString is overwritten with the current
                // sticker's text rather than the greeting.
                if (textDrawArrayList.size() != 0) {
                    Constant.tsString = textDrawArrayList.get(idT - 1).getText();
                }

                break;
            // Adds another sticker of the same kind as the current one: a category sticker reopens
            // the category list at its first page, a gallery-made sticker opens the gallery with
            // shape set to 1.
            case R.id.add_another_sticker:
                textSticker.removeAllline();
                disableall();
                stickerOperationLayout.setVisibility(View.GONE);
                textSticker.animate().translationY(-headerLayout.getHeight());
                headerLayout.animate().translationY(-headerLayout.getHeight());
                adLayout.animate().translationY(-headerLayout.getHeight());
                // imageSticker must be set, which happens whenever an image sticker is added or
                // tapped.
                if (!imageSticker.getStickerType()) {
                    visib = 1;
                    categoryRecyclerView.setVisibility(View.VISIBLE);
                    stickerLayout.setVisibility(View.VISIBLE);
                    stickerLayout.startAnimation(slide_up);
                    stickerName.setText(imagesname.get(0).substring(imagesname.get(0).indexOf("_") + 1));
                    stickerRecyclerview.setCurrentItem(0);
                } else {
                    shape = 1;
                    Intent photoPicker = new Intent(Intent.ACTION_PICK);
                    photoPicker.setType("image/*");
                    startActivityForResult(photoPicker, GALLERY_PICK_TEXTURE);
                }
                break;
            // The three alignment buttons store the alignment, re-apply all text settings to the
            // current sticker and tint only the chosen icon with the accent colour.
            case R.id.alignCenter:
                alignment = Layout.Alignment.ALIGN_CENTER;
                runtimeTextStickerChanges(textDrawArrayList.get(idT - 1), style);
                aL.getDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                aC.getDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
                aR.getDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                listImg.getDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                fontStyleImg.getDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                fontColorImg.getDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                break;
            case R.id.alignLeft:
                alignment = Layout.Alignment.ALIGN_NORMAL;
                runtimeTextStickerChanges(textDrawArrayList.get(idT - 1), style);
                aL.getDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
                aC.getDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                aR.getDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                listImg.getDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                fontStyleImg.getDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                fontColorImg.getDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);

                break;
            case R.id.alignRight:
                alignment = Layout.Alignment.ALIGN_OPPOSITE;
                runtimeTextStickerChanges(textDrawArrayList.get(idT - 1), style);
                aL.getDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                aC.getDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                aR.getDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
                listImg.getDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                fontStyleImg.getDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                fontColorImg.getDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);

                break;
            case R.id.back:
                exitAct();
                break;
            // Opens the background panel and scrolls both pickers to the current texture and
            // colour so the selection is visible.
            case R.id.background:
                textSticker.removeAllline();

                disableall();
                headerLayout.animate().translationY(-headerLayout.getHeight());
                adLayout.animate().translationY(-headerLayout.getHeight());
                textSticker.animate().translationY(-headerLayout.getHeight());
                backgroundLayout.setVisibility(View.VISIBLE);
                backgroundLayout.startAnimation(slide_up);
                visib = 1;


                bgTextureRV.smoothScrollToPosition(selectedBackgroundPos);
                bgColorRV.smoothScrollToPosition(selectedColorPos);
                break;
            // bg_close, border_close, ccg, tcg, doneImage and stickDone close their panel and
            // slide the header, ad bar and canvas back to their rest positions.
            case R.id.bg_close:
                textSticker.removeAllline();

                disableall();
                backgroundLayout.startAnimation(slide_down);
                backgroundLayout.setVisibility(View.GONE);
                headerLayout.animate().translationY(0);
                adLayout.animate().translationY(0);
                textSticker.animate().translationY(0);
                visib = 0;
                break;
            case R.id.border:
                textSticker.removeAllline();

                disableall();
                headerLayout.animate().translationY(-headerLayout.getHeight());
                adLayout.animate().translationY(-headerLayout.getHeight());
                textSticker.animate().translationY(-headerLayout.getHeight());
                borderLayout.setVisibility(View.VISIBLE);
                borderLayout.startAnimation(slide_up);
                visib = 1;
                break;
            case R.id.border_close:
                textSticker.removeAllline();

                disableall();
                borderLayout.setVisibility(View.GONE);
                borderLayout.startAnimation(slide_down);
                headerLayout.animate().translationY(0);
                adLayout.animate().translationY(0);
                textSticker.animate().translationY(0);
                visib = 0;
                break;
            case R.id.ccg:
                textSticker.removeAllline();

                disableall();
                cropModeLayout.setVisibility(View.GONE);
                cropModeLayout.startAnimation(slide_down);
                headerLayout.animate().translationY(0);
                adLayout.animate().translationY(0);
                textSticker.animate().translationY(0);
                visib = 0;
                break;
            // Refreshes the layout thumbnails so the highlight follows frameData, then scrolls to
            // the layout in use.
            case R.id.changeGrid:
                textSticker.removeAllline();

                disableall();
                frameGridLayout.setVisibility(View.VISIBLE);
                frameGridLayout.startAnimation(slide_up);
                headerLayout.animate().translationY(-headerLayout.getHeight());
                adLayout.animate().translationY(-headerLayout.getHeight());
                textSticker.animate().translationY(-headerLayout.getHeight());
                visib = 1;

                frameAdapter.notifyDataSetChanged();
                frameRecyclerView.smoothScrollToPosition(frameAdapter.getCurrentPosition());

                break;
            // shape 0 routes the picked image to the selected cell in onActivityResult.
            case R.id.changeImage:
                shape = 0;
                textSticker.removeAllline();

                disableall();
                Intent photoPicker = new Intent(Intent.ACTION_PICK);
                photoPicker.setType("image/*");
                startActivityForResult(photoPicker, GALLERY_PICK_TEXTURE);
                break;
            // Shows colours and opacity for text; the adapter and the seek bar listener are
            // created again on each open, replacing the previous ones.
            case R.id.colorTab:
                fontStyleAndTypeRV.setVisibility(View.GONE);
                btnLayout.setVisibility(View.GONE);
                colorOpacityLayout.setVisibility(View.VISIBLE);
                fontColorAdapter = new FontColorAdapter();
                LinearLayoutManager llm4 = new GridLayoutManager(getApplicationContext(), 1);
                llm4.setOrientation(LinearLayoutManager.HORIZONTAL);
                llm4.isAutoMeasureEnabled();
                textColorRV.setLayoutManager(llm4);
                textColorRV.setAdapter(fontColorAdapter);
                listImg.getDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                fontStyleImg.getDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                fontColorImg.getDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
                opacitySeekBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                opacitySeekBar.getThumb().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                // Opacity runs 0 to 255 and starts at the current sticker's alpha when one exists.
                opacitySeekBar.setMax(255);
                if (textDrawArrayList.size() != 0) {
                    opacitySeekBar.setProgress(textDrawArrayList.get(idT - 1).getAlpha());
                }
                // Moving the slider stores the alpha and re-applies all text settings; with no
                // text stickers it does nothing.
                opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int opacity, boolean fromUser) {
                        if (textDrawArrayList.size() != 0) {
                            fontOpacity = opacity;
                            runtimeTextStickerChanges(textDrawArrayList.get(idT - 1), style);
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
                break;

            // Opens the crop-ratio picker scrolled to the current mode.
            case R.id.cropRatio:
                textSticker.removeAllline();
                disableall();
                cropModeLayout.setVisibility(View.VISIBLE);
                cropModeLayout.startAnimation(slide_up);
                cropModeRecyclerView.smoothScrollToPosition(cropPos);
                headerLayout.animate().translationY(-headerLayout.getHeight());
                textSticker.animate().translationY(-headerLayout.getHeight());
                adLayout.animate().translationY(-headerLayout.getHeight());
                visib = 1;
                break;

            case R.id.doneImage:
                textSticker.removeAllline();

                disableall();
                imageOPerationLayout.setVisibility(View.GONE);
                imageOPerationLayout.startAnimation(slide_down);
                headerLayout.animate().translationY(0);
                adLayout.animate().translationY(0);
                textSticker.animate().translationY(0);
                visib = 0;
                // Finishing image operations clears every cell's selection border.
                for (int i = 0; i < borderViews.size(); i++) {
                    borderViews.get(i).setBackgroundColor(Color.TRANSPARENT);
                }
                break;
            // Leaves text editing: drops the sticker focus, clears edit mode and closes the text
            // panel.
            case R.id.doneTab:
                clearStickerSelection();
                disableall();
                isTextEdit = false;
                visib = 0;
                textSticker.removeAllline();
                headerLayout.animate().translationY(0);
                adLayout.animate().translationY(0);
                textSticker.animate().translationY(0);
                textOperationLayout.setVisibility(View.GONE);
                textOperationLayout.startAnimation(slide_down);
                break;
            // filter and scaleImage toggle between the filter list and the scale bar inside the
            // image panel, tinting the active icon with the accent colour.
            case R.id.filter:
                textSticker.removeAllline();

                disableall();
                filterRecyclerView.setVisibility(View.VISIBLE);
                ssz.setVisibility(View.GONE);
                filterImage.setColorFilter(ContextCompat.getColor(activity, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                activity.zoomImage.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                break;
            // Flips the selected cell's bitmap left to right; the drawable must be a
            // BitmapDrawable.
            case R.id.flipImageH:

                Bitmap immg = ((BitmapDrawable) aImgview.get(Constant.imageID).getDrawable()).getBitmap();
                immg = getFlippedBitmap(immg, FLIP_HORIZONTAL);
                aImgview.get(Constant.imageID).setImageBitmap(immg);
                // setUpGrid clears every border, so the loop after it re-highlights the selected
                // cell by matching its view id, which initGrid set to its index, against
                // Constant.imageID.
                setUpGrid(frameData);
                for (int i = 0; i < aImgview.size(); i++) {
                    if (aImgview.get(i).getId() == Constant.imageID) {
                        borderViews.get(Constant.imageID).setBackgroundResource(R.drawable.image_border);
                    } else {
                        borderViews.get(i).setBackgroundColor(Color.TRANSPARENT);
                    }
                }
                break;
            // Same as the horizontal flip, mirroring top to bottom.
            case R.id.flipImageV:
                Bitmap imm = ((BitmapDrawable) aImgview.get(Constant.imageID).getDrawable()).getBitmap();
                imm = getFlippedBitmap(imm, FLIP_VERTICAL);

                aImgview.get(Constant.imageID).setImageBitmap(imm);
                setUpGrid(frameData);
                for (int i = 0; i < aImgview.size(); i++) {
                    if (aImgview.get(i).getId() == Constant.imageID) {
                        borderViews.get(Constant.imageID).setBackgroundResource(R.drawable.image_border);
                    } else {
                        borderViews.get(i).setBackgroundColor(Color.TRANSPARENT);
                    }
                }
                break;
            // Shows the font list; a new adapter is set so highlights reflect finalTextStyle[1].
            case R.id.fontStyleTab:

                fontStyleAndTypeRV.setVisibility(View.VISIBLE);
                colorOpacityLayout.setVisibility(View.GONE);

                fontListAdapter = new FontListAdapter();
                LinearLayoutManager llm2 = new GridLayoutManager(getApplicationContext(), 1);
                llm2.setOrientation(LinearLayoutManager.VERTICAL);
                llm2.isAutoMeasureEnabled();
                fontStyleAndTypeRV.setLayoutManager(llm2);
                fontStyleAndTypeRV.setAdapter(fontListAdapter);
                btnLayout.setVisibility(View.GONE);
                listImg.getDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                fontStyleImg.getDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
                fontColorImg.getDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);

                fontListAdapter.notifyDataSetChanged();
                break;
            // Marks edit mode so the dialog's Done changes the current sticker's text instead of
            // creating a new sticker; with no text stickers nothing opens.
            case R.id.keyBoardTab:
                isTextEdit = true;
                if (textDrawArrayList.size() != 0) {
                    Constant.tsString = textDrawArrayList.get(idT - 1).getText();
                    showInputDialog(Constant.tsString);
                }
                break;
            // A tap on the background closes any open panel and clears cell borders, like Back,
            // but never opens the discard dialog.
            case R.id.parent:
                textSticker.removeAllline();

                disableall();
                if (visib == 1) {
                    backgroundLayout.setVisibility(View.GONE);
                    borderLayout.setVisibility(View.GONE);
                    textOperationLayout.setVisibility(View.GONE);
                    stickerLayout.setVisibility(View.GONE);
                    frameGridLayout.setVisibility(View.GONE);
                    stickerOperationLayout.setVisibility(View.GONE);
                    cropModeLayout.setVisibility(View.GONE);
                    imageOPerationLayout.setVisibility(View.GONE);
                    headerLayout.animate().translationY(0);
                    adLayout.animate().translationY(0);
                    textSticker.animate().translationY(0);

                    for (int i = 0; i < borderViews.size(); i++) {
                        borderViews.get(i).setBackgroundColor(Color.TRANSPARENT);
                    }
                    visib = 0;
                }

                break;
            // Each tap rotates the selected cell's bitmap 90 degrees; four taps return it to its
            // first orientation.
            case R.id.rotateImage:
                textSticker.removeAllline();

                disableall();
                Bitmap bitmap = ((BitmapDrawable) aImgview.get(Constant.imageID).getDrawable()).getBitmap();
                bitmap = rotateBitmap(bitmap, 90);
                aImgview.get(Constant.imageID).setImageBitmap(bitmap);
                setUpGrid(frameData);
                for (int i = 0; i < aImgview.size(); i++) {
                    if (aImgview.get(i).getId() == Constant.imageID) {
                        borderViews.get(Constant.imageID).setBackgroundResource(R.drawable.image_border);
                    } else {
                        borderViews.get(i).setBackgroundColor(Color.TRANSPARENT);
                    }
                }
                break;

            case R.id.rotateSticker:
                imageSticker.rotateSticker();
                break;
            // Clears sticker focus first so selection lines are not captured in the saved image;
            // saveImage hides the loading dialog when done.
            case R.id.save:
                clearStickerSelection();
                disableall();

                CDialog.showLoading(MainActivity.this);
                new saveImage().execute();
                break;
            case R.id.scaleImage:
                textSticker.removeAllline();

                disableall();
                filterRecyclerView.setVisibility(View.GONE);
                ssz.setVisibility(View.VISIBLE);
                zoomImage.setColorFilter(ContextCompat.getColor(activity, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                filterImage.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                break;
            // Starts the flow for a shaped sticker: shape 1 sends the picked image to
            // MaskActivity. The picker opens after a 100 ms delay.
            case R.id.shapeImageSticker:
                clearStickerSelection();
                disableall();
                shape = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent photoPickr = new Intent(Intent.ACTION_PICK);
                        photoPickr.setType("image/*");
                        startActivityForResult(photoPickr, GALLERY_PICK_TEXTURE);
                    }
                }, 100);

                break;
            // stickDelete and rotateSticker act on imageSticker, the last image sticker added or
            // tapped.
            case R.id.stickDelete:
                imageSticker.deleteSticker();
                break;
            case R.id.stickDone:
                textSticker.removeAllline();

                disableall();
                stickerOperationLayout.setVisibility(View.GONE);
                stickerOperationLayout.startAnimation(slide_down);
                headerLayout.animate().translationY(0);
                adLayout.animate().translationY(0);
                textSticker.animate().translationY(0);
                visib = 0;
                break;

            // Offline, Constant.open is called, and the sticker panel opens anyway with whatever
            // categories were loaded.
            case R.id.sticker:
                visib = 1;
                if (!Constant.isOnline(this)) {
                    Constant.open(this);
                }
                textSticker.removeAllline();

                disableall();
                stickerLayout.setVisibility(View.VISIBLE);
                stickerLayout.startAnimation(slide_up);
                categoryRecyclerView.setVisibility(View.VISIBLE);

                textSticker.animate().translationY(-headerLayout.getHeight());
                headerLayout.animate().translationY(-headerLayout.getHeight());
                adLayout.animate().translationY(-headerLayout.getHeight());
                break;
            // Closes the category list without deselecting image stickers.
            case R.id.stickerCancel:
                stickerLayout.setVisibility(View.GONE);
                stickerLayout.startAnimation(slide_down);
                textSticker.animate().translationY(0);
                headerLayout.animate().translationY(0);
                adLayout.animate().translationY(0);
                visib = 0;
                break;
            case R.id.tcg:
                textSticker.removeAllline();

                disableall();
                frameGridLayout.setVisibility(View.GONE);
                frameGridLayout.startAnimation(slide_down);
                headerLayout.animate().translationY(0);
                adLayout.animate().translationY(0);
                textSticker.animate().translationY(0);
                visib = 0;
                break;

            // Same flow as addNewTab except that the header, ad bar and canvas stay put until the
            // dialog's Done moves them.
            case R.id.text:
                textSticker.removeAllline();

                disableall();
                visib = 1;
                btnLayout.setVisibility(View.GONE);
                newSticker = true;
                textSticker.removeAllline();
                colorOpacityLayout.setVisibility(View.GONE);
                fontStyleAndTypeRV.setVisibility(View.VISIBLE);
                fontListAdapter = new FontListAdapter();
                LinearLayoutManager llm3 = new GridLayoutManager(getApplicationContext(), 1);
                llm3.setOrientation(LinearLayoutManager.VERTICAL);
                llm3.isAutoMeasureEnabled();
                fontStyleAndTypeRV.setLayoutManager(llm3);
                fontStyleAndTypeRV.setAdapter(fontListAdapter);
                listImg.getDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                fontStyleImg.getDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
                aC.getDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
                aR.getDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                aL.getDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                fontColorImg.getDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                showInputDialog("Hello!");
                break;
            // Shows the style buttons, highlighting the current style and the underline and shadow
            // toggles.
            case R.id.textTypeTab:
                fontStyleAndTypeRV.setVisibility(View.GONE);
                colorOpacityLayout.setVisibility(View.GONE);
                btnLayout.setVisibility(View.VISIBLE);
                setTextTypeSelection(style);

                if (underline) {
                    imgUnderline.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
                } else {
                    imgUnderline.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                }
                if (textShadow) {
                    imgShadow.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
                } else {
                    imgShadow.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                }
                listImg.getDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
                fontStyleImg.getDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                fontColorImg.getDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);

                fontListAdapter.notifyDataSetChanged();
                break;
            // The style buttons store the style code in finalTextStyle[0] and keep the current
            // font, or the first font when none is chosen yet, then re-apply to the current
            // sticker.
            case R.id.txtBold:
                if (textfont != null) {
                    finalTextStyle[1] = textfont;
                    finalTextStyle[0] = String.valueOf(1);
                } else {
                    finalTextStyle[1] = fonts[0];
                    finalTextStyle[0] = String.valueOf(1);
                }
                style = "Bold";
                runtimeTextStickerChanges(textDrawArrayList.get(idT - 1), style);
                setTextTypeSelection(style);
                break;
            case R.id.txtBoldItalic:
                if (textfont != null) {
                    finalTextStyle[1] = textfont;
                    finalTextStyle[0] = String.valueOf(3);
                } else {
                    finalTextStyle[1] = fonts[0];
                    finalTextStyle[0] = String.valueOf(3);
                }
                style = "Bolditalic";
                runtimeTextStickerChanges(textDrawArrayList.get(idT - 1), style);
                setTextTypeSelection(style);
                break;
            case R.id.txtItalic:
                if (textfont != null) {
                    finalTextStyle[1] = textfont;
                    finalTextStyle[0] = String.valueOf(2);
                } else {
                    finalTextStyle[1] = fonts[0];
                    finalTextStyle[0] = String.valueOf(2);
                }
                style = "Italic";
                runtimeTextStickerChanges(textDrawArrayList.get(idT - 1), style);
                setTextTypeSelection(style);
                break;
            // Normal takes textfont as it stands.
            case R.id.txtNormal:
                finalTextStyle[1] = textfont;
                finalTextStyle[0] = String.valueOf(0);
                style = "Normal";
                runtimeTextStickerChanges(textDrawArrayList.get(idT - 1), style);
                setTextTypeSelection(style);
                break;
            // Shadow and underline are toggles: each tap inverts the flag, retints its icon and
            // re-applies all text settings.
            case R.id.txtShadow:
                if (textShadow) {
                    imgShadow.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                    textShadow = false;
                } else {
                    imgShadow.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
                    textShadow = true;
                }
                runtimeTextStickerChanges(textDrawArrayList.get(idT - 1), style);
                break;
            case R.id.txtUnderline:
                if (underline) {
                    imgUnderline.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                    underline = false;
                } else {
                    imgUnderline.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
                    underline = true;
                }
                runtimeTextStickerChanges(textDrawArrayList.get(idT - 1), style);
                break;
        }
    }

    /**
     * Removes focus and selection lines from every text sticker and redraws, so nothing appears
     * selected.
     */
    public void clearStickerSelection() {
        textSticker.resetFocus();
        textSticker.removeAllline();
        textSticker.invalidate();
    }

    /**
     * Tints all four style icons with the primary colour, then the one matching the style name
     * with the accent; an unknown name leaves none highlighted.
     */
    public void setTextTypeSelection(String s) {
        imgNormal.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        imgBold.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        imgItalic.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        imgBolditalic.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        int bold;
        switch (s) {
            case "Normal":
                bold = 0;
                break;
            case "Bold":
                bold = 1;
                break;
            case "Italic":
                bold = 2;
                break;
            case "Bolditalic":
                bold = 3;
                break;
            default:
                bold = -1;
        }
        switch (bold) {
            case 0:
                imgNormal.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
                break;
            case 1:
                imgBold.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
                break;
            case 2:
                imgItalic.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
                break;
            case 3:
                imgBolditalic.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
                break;
        }
    }

    /**
     * Returns a bitmap rotated by the given degrees; for 90 degrees an 800x600 source gives
     * 600x800.
     */
    public Bitmap rotateBitmap(Bitmap bitmap, float degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Scaling to the same width and height leaves the pixels unchanged; the rotation is
        // applied by the createBitmap below.
        Bitmap newbm = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
        return Bitmap.createBitmap(newbm, 0, 0, newbm.getWidth(), newbm.getHeight(), matrix, true);
    }

    /**
     * FLIP_VERTICAL mirrors top to bottom, FLIP_HORIZONTAL left to right; any other value returns
     * null.
     */
    public static Bitmap getFlippedBitmap(Bitmap source, int flip) {
        // preScale with -1 on a single axis mirrors along that axis; createBitmap applies the
        // matrix with filtering and keeps the source size.
        Matrix matrix = new Matrix();
        if (flip == FLIP_VERTICAL) {
            matrix.preScale(1f, -1f);
        } else if (flip == FLIP_HORIZONTAL) {
            matrix.preScale(-1f, 1f);
        } else {
            return null;
        }
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Handles the gallery result shared by all pickers; `shape` decides where the image goes, and
     * results with another request code or a cancelled pick are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == GALLERY_PICK_TEXTURE && resultCode == RESULT_OK) {
            if (data != null) {
                Uri tUri = data.getData();
                // Resolves the picked image to a file path through the DATA column, because later
                // steps load it by path. If the provider cannot be queried, or gives no row or no
                // path column, a no-image message is shown instead.
                String[] imgPath = {MediaStore.Images.Media.DATA};
                Cursor cursor = null;
                if (tUri != null) {
                    cursor = getContentResolver().query(tUri, imgPath, null, null, null);
                }
                if (cursor != null && (!cursor.moveToFirst() || cursor.getColumnIndex(imgPath[0]) < 0)) {
                    cursor.close();
                    cursor = null;
                }
                if (cursor != null) {
                    int columnIndex = cursor.getColumnIndex(imgPath[0]);
                    String picturePath = cursor.getString(columnIndex);
                    // Shaped stickers are finished in MaskActivity, which hands the bitmap back
                    // through static fields that onResume reads.
                    if (shape == 1) {
                        Intent maskAc = new Intent(MainActivity.this, MaskActivity.class);
                        maskAc.putExtra("picPath", picturePath);
                        startActivity(maskAc);
                    } else if (shape == 0) {
                        // Records the new path for the selected cell, so later filters start from
                        // it, and reloads the cell from that path.
                        Constant.horizontalList.set(Constant.imageID, picturePath);
                        aImgview.get(Constant.imageID).setImageBitmap(ImageUtils.getInstant().getCompressedBitmap22(picturePath));
                        setUpGrid(frameData);
                        for (int i = 0; i < aImgview.size(); i++) {
                            if (aImgview.get(i).getId() == Constant.imageID) {
                                borderViews.get(Constant.imageID).setBackgroundResource(R.drawable.image_border);
                            } else {
                                borderViews.get(i).setBackgroundColor(Color.TRANSPARENT);
                            }
                        }
                        // A new image starts unfiltered, so the cell's filter index returns to
                        // Original and the filter list re-highlights.
                        filterImageArray[Constant.imageID] = 0;
                        filterAdapter.notifyDataSetChanged();
                    }
                    cursor.close();
                } else {
                    Toast.makeText(this, getString(R.string.no_image), Toast.LENGTH_SHORT).show();
                }
            }
        }

    }


    /**
     * Creates one cell per entry of initData: a RoundImageView inside a ShadowLayout, with a touch
     * handler for panning and zooming and a separate border view. Constant.horizontalList must
     * hold at least as many image paths as there are cells.
     */
    private void initGrid(ArrayList<float[]> initData) {
        aImgview.clear();
        aImgview = new ArrayList<>();
        shadowLayouts.clear();
        shadowLayouts = new ArrayList<>();
        touchHandlers.clear();
        touchHandlers = new ArrayList<>();
        borderViews.clear();
        borderViews = new ArrayList<>();
        // Each cell's view id equals its index, which is how clicks and flips match a view to
        // Constant.imageID.
        for (int i = 0; i < initData.size(); i++) {
            RelativeLayout.LayoutParams pd = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            ShadowLayout sl = new ShadowLayout(getApplicationContext());
            sl.setLayoutParams(pd);
            sl.radiusToView(0);

            RoundImageView im = new RoundImageView(getApplicationContext());
            im.setLayoutParams(pd);
            View view = new View(getApplicationContext());
            view.setLayoutParams(pd);
            im.setId(i);
            ImageMatrixTouchHandler imageMatrixTouchHandler = new ImageMatrixTouchHandler(getApplicationContext());
            im.setOnTouchListener(imageMatrixTouchHandler);

            im.setScaleType(ImageView.ScaleType.CENTER_CROP);
            aImgview.add(im);
            shadowLayouts.add(sl);
            touchHandlers.add(imageMatrixTouchHandler);
            borderViews.add(i, view);
            // Images load from the paths in Constant.horizontalList, in cell order.
            im.setImageBitmap(ImageUtils.getInstant().getCompressedBitmap22(Constant.horizontalList.get(i)));
            sl.addView(im);
            // The border view is added before its ShadowLayout; setUpGrid later brings the borders
            // to the front.
            rel.addView(view);
            rel.addView(sl);
        }
    }


    /**
     * Re-sizes the canvas for cropPos, then turns each cell's fractions into pixels in the collage
     * area. For a 1000 px wide area, a cell at x 0.5 with width 0.5 and padding 20 gets width 500
     * - 20 = 480 and x 500 + 10 = 510, leaving 20 px between cells and 10 px at the edges.
     */
    public void setUpGrid(ArrayList<float[]> frameData) {
        // Runs first because it sets rel's layout params, whose width and height are read next.
        createCroppedImage(cropPos);
        int width = rel.getLayoutParams().width;
        int height = rel.getLayoutParams().height;
        for (int i = 0; i < aImgview.size(); i++) {
            // Takes the size from rel's layout params rather than measured size, so it works
            // before the first layout pass.
            RelativeLayout.LayoutParams layoutParameters = new RelativeLayout.LayoutParams(ratioCalc(frameData.get(i)[2], width) - padding, ratioCalc(frameData.get(i)[3], height) - padding);
            shadowLayouts.get(i).setLayoutParams(layoutParameters);
            shadowLayouts.get(i).setX(ratioCalc(frameData.get(i)[0], width) + padding / 2);
            shadowLayouts.get(i).setY(ratioCalc(frameData.get(i)[1], height) + padding / 2);

            aImgview.get(i).setScaleType(ImageView.ScaleType.CENTER_CROP);
            borderViews.get(i).setLayoutParams(layoutParameters);
            borderViews.get(i).setBackgroundColor(Color.TRANSPARENT);
            borderViews.get(i).setX(ratioCalc(frameData.get(i)[0], width) + padding / 2);
            borderViews.get(i).setY(ratioCalc(frameData.get(i)[1], height) + padding / 2);
            borderViews.get(i).bringToFront();
            // Every call clears the border backgrounds, so callers that keep a selection
            // re-highlight it afterwards.
            shadowLayouts.get(i).radiusToView(radius);
            shadowLayouts.get(i).setShadowRadius(shadow / 1.2f);
            shadowLayouts.get(i).invalidateShadow();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            // Insets the image by the shadow radius on all sides so the shadow drawn by
            // ShadowLayout stays visible around it.
            layoutParams.setMargins((int) (shadow / 1.2f), (int) (shadow / 1.2f), (int) (shadow / 1.2f), (int) (shadow / 1.2f));
            aImgview.get(i).setLayoutParams(layoutParams);
            aImgview.get(i).setRound((int) radius);
        }
    }

    /**
     * Returns the navigation bar height as the gap between the real display height and the usable
     * height, for example 2340 - 2200 = 140; on API below 17, or when the two match, it returns 0.
     */
    private int getSoftButtonsBarHeight() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DisplayMetrics metrics = new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int usableHeight = metrics.heightPixels;
            this.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            int realHeight = metrics.heightPixels;
            // A real height not larger than the usable height means no bar takes space.
            if (realHeight > usableHeight)
                return realHeight - usableHeight;
            else
                return 0;
        }
        return 0;
    }

    /**
     * Sets finalWidth and finalHeight for a crop mode and sizes the canvas layers to them. Mode 0
     * is a square of screen width; odd modes are portrait ratios filling the available height;
     * even modes are landscape ratios filling the screen width. An unknown mode keeps the previous
     * size.
     */
    private void createCroppedImage(int mode) {
        // 190 dp are kept for the header, ad bar and tool row; portrait modes use the rest as
        // their height.
        int heightAdj = (screenHeight - Constant.dpToPx(190));
        switch (mode) {
            case 0:
                finalWidth = screenWidth;
                finalHeight = screenWidth;
                break;
            // Multiplies before dividing: a 1500 px height gives width 1000.
            case 1:
                finalWidth = heightAdj * 2 / 3;
                finalHeight = heightAdj;
                break;
            case 2:
                finalHeight = (screenWidth / 3) * 2;
                finalWidth = screenWidth;
                break;
            // Divides before multiplying, so the remainder is dropped first: a height of 1601
            // gives 400 * 3 = 1200.
            case 3:
                finalWidth = (heightAdj / 4) * 3;
                finalHeight = heightAdj;
                break;
            case 4:
                finalHeight = (screenWidth / 4) * 3;
                finalWidth = screenWidth;
                break;
            case 5:
                finalWidth = (heightAdj / 5) * 3;
                finalHeight = heightAdj;
                break;
            case 6:
                finalHeight = (screenWidth / 5) * 3;
                finalWidth = screenWidth;
                break;
            case 7:
                finalWidth = (heightAdj / 7) * 5;
                finalHeight = heightAdj;
                break;
            case 8:
                finalHeight = (screenWidth / 7) * 5;
                finalWidth = screenWidth;
                break;
            case 9:
                finalWidth = (heightAdj / 16) * 9;
                finalHeight = heightAdj;
                break;
            case 10:
                finalHeight = (screenWidth / 16) * 9;
                finalWidth = screenWidth;
                break;
        }

        // textSticker is 15 dp smaller than the canvas, and every call re-applies the selected
        // colour as its background.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(finalWidth - Constant.dpToPx(15), finalHeight - Constant.dpToPx(15));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textSticker.setLayoutParams(layoutParams);
        textSticker.setBackground(backDrawable.get(selectedColorPos));

        // The collage area also loses the cell padding, so the outer cells keep half the gap
        // inside the canvas edge.
        FrameLayout.LayoutParams frameLayout = new FrameLayout.LayoutParams(finalWidth - Constant.dpToPx(15) - padding, finalHeight - Constant.dpToPx(15) - padding);
        frameLayout.gravity = Gravity.CENTER;
        rel.setLayoutParams(frameLayout);
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(finalWidth - Constant.dpToPx(15), finalHeight - Constant.dpToPx(15));
        param.gravity = Gravity.CENTER;
        layoutToAddSticker.setLayoutParams(param);


    }

    /**
     * Binds a pager of one sticker page per category to stickerRecyclerview and links the category
     * tab strip to it; it needs imagesname filled first.
     */
    private void setupViewPager(ViewPager viewPager) {
        StickerViewPagerAdapter adapter = new StickerViewPagerAdapter(getSupportFragmentManager(), imagesname, imagesname.size(), this);
        VPadapter = adapter;
        viewPager.setAdapter(adapter);
        categoryRecyclerView.setDistributeEvenly(true);
        categoryRecyclerView.setCustomTabView(R.layout.custom_view, 0);
        categoryRecyclerView.setViewPager(stickerRecyclerview);
        categoryRecyclerView.setSelectedIndicatorColors(0);

    }

    /**
     * Marks the sticker as current and flags a selection as open.
     */
    private void setCurrentView(ImageSticker view) {
        this.currentView = view;
        visib = 1;
    }


    /**
     * Clears cell borders and points the flip buttons at imageSticker, which is read at click
     * time, so the buttons act on whichever image sticker is current then.
     */
    public void stickerOperations() {
        for (int i = 0; i < aImgview.size(); i++) {
            borderViews.get(i).setBackgroundColor(Color.TRANSPARENT);
        }
        activity.stick_h_flip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageSticker.flipHorizontally();
            }
        });
        activity.stick_v_flip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageSticker.flipVertically();
            }
        });
    }

    /**
     * Calls disableAll on every image sticker in the sticker layer; other children are skipped.
     */
    public void disableall() {
        for (int i = 0; i < layoutToAddSticker.getChildCount(); i++) {
            if (layoutToAddSticker.getChildAt(i) instanceof ImageSticker) {
                ImageSticker s = (ImageSticker) layoutToAddSticker.getChildAt(i);
                s.disableAll();
            }
        }
    }

    /**
     * Highlights only the cell at Constant.imageID; every other border becomes transparent.
     */
    public void refreshBorders() {
        for (int i = 0; i < borderViews.size(); i++) {
            if (i == Constant.imageID) {
                borderViews.get(Constant.imageID).setBackgroundResource(R.drawable.image_border);
            } else {
                borderViews.get(i).setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }


    /**
     * Rebuilds the opacity row from scratch on each call, removing the old one so only one slider
     * exists, and lifts it 60 dp from the bottom.
     */
    public void addSeekbarOpac() {
        activity.opacitySeekbarLayout.removeAllViews();
        activity.opacitySeekbarLayout.invalidate();
        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) activity.opacitySeekbarLayout.getLayoutParams();
        rl.setMargins(0, 0, 0, Constant.dpToPx(60));
        activity.opacitySeekbarLayout.setLayoutParams(rl);
        LinearLayout l = new LinearLayout(activity.getApplicationContext());
        l.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        lp.leftMargin = Constant.dpToPx(30);
        lp.rightMargin = Constant.dpToPx(25);
        l.setLayoutParams(lp);
        l.setGravity(Gravity.CENTER);

        ImageView imageView = new ImageView(activity.getApplicationContext());
        LinearLayout.LayoutParams imgLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        imageView.setImageResource(R.drawable.ic_opacity);
        imageView.setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        imageView.setLayoutParams(imgLayoutParams);

        l.addView(imageView);
        SeekBar seekBar = new SeekBar(activity.getApplicationContext());
        LinearLayout.LayoutParams seekLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        seekBar.setLayoutParams(seekLayoutParams);
        seekBar.setMax(255);
        seekBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        seekBar.getThumb().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        // With no current sticker the slider appears without a listener and has no effect.
        if (imageSticker != null) {
            float op = imageSticker.getOpacity();
            Log.d("stickerOpacity", "op: " + op);
            // Opacity is a float from 0 to 1 mapped onto the 0 to 255 slider, so 0.5 shows as 127.
            seekBar.setProgress((int) (op * 255));
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Maps back the other way: progress 255 gives 1.0 and 0 gives full
                    // transparency.
                    float op1 = ((float) progress / 255);
                    imageSticker.setOpacity(op1);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }
        l.addView(seekBar);

        activity.opacitySeekbarLayout.addView(l);
        activity.opacitySeekbarLayout.setVisibility(View.VISIBLE);

        activity.opacitySeekbarLayout.invalidate();

    }


/**
 * Saves the collage in the background and opens the preview with the saved file, or shows a toast
 * when nothing was saved; the loading dialog shown by the save click is hidden in both cases.
 */
class saveImage extends AsyncTask<Void, Void, File> {
    @Override
    protected File doInBackground(Void... params) {
        // Creates a folder named after the app at the root of external storage if it does not
        // exist yet.
        File file = new File(Environment.getExternalStorageDirectory(), "/" + getResources().getString(R.string.app_name));
        if (!file.exists()) {
            file.mkdirs();
        }
        // Renders textSticker at its current size, height passed before width to match
        // getBitmapFromView's parameter order.
        Bitmap bitmap = getBitmapFromView(textSticker, textSticker.getHeight(), (textSticker).getWidth());
        String paths = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name);
        // The file name carries the current time in milliseconds, so each save writes a new file.
        File file1 = new File(paths + "/", "Image" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fileOutputStream = new FileOutputStream(file1)) {
            // JPEG at quality 100; the gallery entry is registered from the saved path.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            addImageToGallery(file1.getAbsolutePath(), getApplicationContext());
            Log.d("Image", "Saved....");
            fileOutputStream.flush();

        } catch (Exception e) {
            Log.e("SAVE_IMAGE", e.getMessage(), e);
            // A failed write gives no file, so no preview opens on it.
            return null;
        }
        return file1;

    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected void onPostExecute(File path) {
        super.onPostExecute(path);
        // A null result means the write failed and no file exists to preview.
        if (path != null) {
            Intent intent = new Intent(getApplicationContext(), Saveimageview.class);
            intent.putExtra("path", path.getAbsolutePath());
            startActivity(intent);
        } else {
            Toast.makeText(getApplicationContext(), "Image is not saved", Toast.LENGTH_SHORT).show();
        }
        CDialog.hideLoading();
    }
}

    //Fragment adapter for sticker

    public class StickerViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Tab count fixed at construction; mFragmentTags maps each position to the fragment tag
         * seen in instantiateItem.
         */
        int NumbOfTabs;
        Map<Integer, String> mFragmentTags;
        FragmentManager mFragmentManager;
        ArrayList<String> categoryName;
        public Context context;


        StickerViewPagerAdapter(FragmentManager fm, ArrayList<String> fragmentTitle, int NumOfTabs, Context context) {
            super(fm);
            this.mFragmentManager = fm;
            mFragmentTags = new HashMap<Integer, String>();
            this.categoryName = fragmentTitle;
            NumbOfTabs = NumOfTabs;
            this.context = context;
        }

        /**
         * Creates the page for one category, passing its name, sticker count and the stored base
         * URL. Picking a sticker on the page adds it to the sticker layer as the current image
         * sticker and swaps the category list for the sticker tools.
         */
        @Override
        public Fragment getItem(int position) {
            StickerFragment frag = new StickerFragment();
            String url = preference.getString("url");
            // stickerCount holds strings from the JSON, so a non-numeric count fails here with
            // NumberFormatException.
            frag.setCategory(imagesname.get(position), Integer.parseInt(stickerCount.get(position)), getApplicationContext(), url);
            frag.OnImageStickerClicked(new StickerFragment.OnImageStickerClicked() {
                @Override
                public void FirstBase(Bitmap drawable) {
                    // The sticker layer is sized to the canvas before the sticker is added, so its
                    // placement matches the collage.
                    FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(textSticker.getWidth(), textSticker.getHeight());
                    param.gravity = Gravity.CENTER;
                    layoutToAddSticker.setLayoutParams(param);
                    ImageSticker stick = new ImageSticker(getApplicationContext(), drawable, false);
                    layoutToAddSticker.addView(stick);
                    layoutToAddSticker.bringToFront();
                    // The false flag marks a category sticker, which add_another_sticker uses to
                    // reopen the category list.
                    stick.setId(activity.count++);
                    setCurrentView(stick);
                    stickerarray.add(stick);
                    imageSticker = stick;
                    layoutToAddSticker.invalidate();
                    layoutToAddSticker.requestLayout();
                    layoutToAddSticker.postInvalidate();
                    stickerLayout.setVisibility(View.GONE);
                    stickerLayout.startAnimation(activity.slide_down);
                    stickerOperationLayout.bringToFront();
                    stickerOperationLayout.setVisibility(View.VISIBLE);
                    stickerOperations();
                    addSeekbarOpac();
                    // A later tap on this sticker makes it current again and closes the other
                    // panels.
                    stick.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            disableall();
                            visib = 1;
                            textSticker.removeAllline();

                            textOperationLayout.setVisibility(View.GONE);
                            imageSticker = stick;
                            stickerOperationLayout.bringToFront();
                            stickerOperationLayout.setVisibility(View.VISIBLE);
                            categoryRecyclerView.setVisibility(View.GONE);

                            backgroundLayout.setVisibility(View.GONE);
                            borderLayout.setVisibility(View.GONE);
                            textOperationLayout.setVisibility(View.GONE);
                            frameGridLayout.setVisibility(View.GONE);
                            cropModeLayout.setVisibility(View.GONE);
                            imageOPerationLayout.setVisibility(View.GONE);
                            stickerOperations();
                            addSeekbarOpac();
                        }
                    });
                }
            });

            return frag;
        }


        @Override
        public int getCount() {
            return NumbOfTabs;
        }

        /**
         * Records the tag of each fragment the pager creates or restores, keyed by position.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object obj = super.instantiateItem(container, position);
            if (obj instanceof Fragment) {
                String tag = ((Fragment) obj).getTag();
                mFragmentTags.put(position, tag);
            }
            return obj;
        }

        /**
         * Returns the selector built by makeSelector for a category; SetData must have filled
         * `images` first.
         */
        public Drawable getDrawableId(int position) {
            return images.get(position);
        }

        /**
         * Returns the same fixed title for every position.
         */
        @Override
        public CharSequence getPageTitle(int position) {

            return "aa";

        }

    }


    /**
     * Sets the text defaults and installs the listener that reacts to text stickers. It needs
     * `fonts` loaded, since it reads fonts[0].
     */
    private void preparation() {
        textstring = "Hello!";
        finalTextStyle[1] = fonts[0];
        fontOpacity = 255;
        alignment = Layout.Alignment.ALIGN_CENTER;
        textcolor = Color.BLACK;
        underline = false;
        textShadow = false;


        textSticker.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            // Deleting a text sticker closes the text panel if it is open and moves the header, ad
            // bar and canvas back.
            @Override
            public void onStickerDeleted(Sticker sticker) {
                if (textOperationLayout.getVisibility() == View.VISIBLE) {
                    textOperationLayout.setVisibility(View.GONE);
                    headerLayout.animate().translationY(0);
                    adLayout.animate().translationY(0);
                    textSticker.animate().translationY(0);
                }
            }

            @Override
            public void Ontap(Sticker sticker) {

            }

            @Override
            public void onDrag(Sticker sticker) {

            }

            @Override
            public void onDoubletap(Sticker sticker) {
            }

            @Override
            public void onStickerClicked(Sticker sticker) {

            }

            @Override
            public void onStickerDoubleTapped(Sticker sticker) {

            }

            @Override
            public void onStickerDragFinished(Sticker sticker) {

            }

            @Override
            public void removeline() {

            }

            @Override
            public void onStickerZoomFinished(Sticker sticker) {

            }

            @Override
            public void onStickerFlipped(Sticker sticker) {

            }

            // Touching a text sticker opens the text panel for it and loads that sticker's
            // settings into the activity fields, so later edits continue from its own font, style,
            // colour, alignment, shadow and underline.
            @Override
            public void onTouch(Sticker sticker) {
                if (sticker == null)
                    return;
                // Reloads only when the panel is hidden or a different sticker is touched;
                // repeated touches on the sticker being edited change nothing.
                if (textOperationLayout.getVisibility() != View.VISIBLE || idT != sticker.getid()) {
                    visib = 1;
                    disableall();
                    for (int i = 0; i < aImgview.size(); i++) {
                        borderViews.get(i).setBackgroundColor(Color.TRANSPARENT);
                    }

                    imageOPerationLayout.setVisibility(View.GONE);
                    textOperationLayout.setVisibility(View.VISIBLE);
                    textOperationLayout.startAnimation(slide_up);
                    headerLayout.animate().translationY(-headerLayout.getHeight());
                    adLayout.animate().translationY(-headerLayout.getHeight());
                    textSticker.animate().translationY(-headerLayout.getHeight());
                    stickerOperationLayout.setVisibility(View.GONE);
                    colorOpacityLayout.setVisibility(View.GONE);
                    btnLayout.setVisibility(View.GONE);

                    backgroundLayout.setVisibility(View.GONE);
                    borderLayout.setVisibility(View.GONE);
                    stickerLayout.setVisibility(View.GONE);
                    frameGridLayout.setVisibility(View.GONE);
                    cropModeLayout.setVisibility(View.GONE);
                    fontStyleAndTypeRV.setVisibility(View.VISIBLE);
                    // With no stickers in the list the fields keep their values; otherwise idT
                    // becomes the touched sticker's id.
                    if (textDrawArrayList.size() != 0) {
                        idT = sticker.getid();
                        TextSticker temp = textDrawArrayList.get(idT - 1);
                        textfont = fonts[0];
                        fontOpacity = temp.getAlpha();
                        textstring = temp.gettext();
                        booleantext = false;
                        finalTextStyle[1] = temp.getFontName();
                        textfont = finalTextStyle[1];
                        style = temp.getStyle();
                        textcolor = temp.getColor();
                        alignment = temp.getAlignment();
                        textShadow = temp.getShadow();
                        underline = temp.UnderLines();
                    }
                    int bold;
                    // The style name becomes its numeric code; an unrecognised name leaves
                    // finalTextStyle[0] as it was.
                    switch (style) {
                        case "Normal":
                            bold = 0;
                            break;
                        case "Bold":
                            bold = 1;
                            break;
                        case "Italic":
                            bold = 2;
                            break;
                        case "Bolditalic":
                            bold = 3;
                            break;
                        default:
                            bold = -1;

                    }
                    switch (bold) {
                        case 0:
                            finalTextStyle[0] = String.valueOf(0);
                            break;

                        case 1:
                            finalTextStyle[0] = String.valueOf(1);
                            break;
                        case 2:
                            finalTextStyle[0] = String.valueOf(2);
                            break;
                        case 3:
                            finalTextStyle[0] = String.valueOf(3);
                            break;
                    }
                    // A new font adapter is set so the highlighted font matches the touched
                    // sticker.
                    fontListAdapter = new FontListAdapter();
                    LinearLayoutManager llm = new GridLayoutManager(getApplicationContext(), 1);
                    llm.setOrientation(LinearLayoutManager.VERTICAL);
                    llm.isAutoMeasureEnabled();
                    fontStyleAndTypeRV.setLayoutManager(llm);
                    fontStyleAndTypeRV.setAdapter(fontListAdapter);
                    listImg.getDrawable().setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                    fontStyleImg.getDrawable().setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
                    fontColorImg.getDrawable().setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                    if (fontListAdapter != null) {
                        fontListAdapter.notifyDataSetChanged();
                    }

                    if (fontColorAdapter != null) {
                        fontColorAdapter.notifyDataSetChanged();
                    }
                }
            }

        });

    }

    /**
     * Copies every current text setting onto the sticker and swaps it into the view. The text
     * comes from textstring, not from the sticker, so textstring must already hold that sticker's
     * text, as the dialog and the touch handler ensure.
     */
    private void runtimeTextStickerChanges(TextSticker temp, String str) {
        Log.d("aaaa", temp.getid() + "");
        // Estimated size: 30 px per line plus 50. "Hello!" is one line, so height 80 and width 6 *
        // 22 + 50 = 182; "Hi" and "there" on two lines give height 110 and width 8 * 3.5 + 50 =
        // 78, since the length includes the newline.
        int heightt = getLineCount(textstring) * 30 + 50;

        int wid;
        if (getLineCount(textstring) > 1) {
            wid = (int) (textstring.length() * 3.5f + 50);
        } else {
            wid = (textstring.length() * 22 + 50);
        }
        temp.setHeight(heightt);
        temp.setWidth(wid);
        // Transparent background so only the text shows.
        temp.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sticker_transparent_background));
        temp.setText(textstring);
        temp.setTextAlign(alignment);
        temp.setAlpha(fontOpacity);
        temp.setStyle(str);
        if (textShadow) {
            temp.setShadow();
        } else {
            temp.removeShadow();
        }
        if (underline) {
            temp.drawUnderLine();
        } else {
            temp.removeUnderLine();
        }
        // The font is loaded from assets by path and given the style code from finalTextStyle[0],
        // which must be a digit string.
        temp.setTypeface(Typeface.create(Typeface.createFromAsset(getApplicationContext().getAssets(), finalTextStyle[1]),
                Integer.parseInt(finalTextStyle[0])), finalTextStyle[1]);
        temp.setTextColor(textcolor);
        temp.resizeText();
        // Replaces the current sticker in the view with this updated one.
        textSticker.replace(temp);
    }

    /**
     * Counts the pieces left after splitting on newline, carriage return or a literal vertical
     * bar, all three being in the character class. An empty string counts as 1, trailing
     * separators add nothing, and "a\r\nb" counts as 3 because of the empty piece between \r and
     * \n.
     */
    public int getLineCount(String text) {
        return text.split("[\n|\r]").length;
    }

    //Adapter GridView Background Image and Color

    public class RecyclerGridView extends RecyclerView.Adapter<RecyclerGridView.ViewHolder> {
        /**
         * bgColor makes this the colour list; bgTemp makes it the texture list. Exactly one is
         * true in the two instances built in onCreate.
         */
        boolean bgColor, bgTemp;

        RecyclerGridView(boolean bgColor, boolean bgTemp) {
            this.bgColor = bgColor;
            this.bgTemp = bgTemp;
        }

        /**
         * Textures: 39 items; colours: as many as bgDra holds, 61 when gradients are loaded.
         */
        @Override
        public int getItemCount() {
            if (bgTemp) {
                return bgDrawables.length;
            } else if (bgColor) {
                return bgDra.size();
            } else {
                return 0;
            }
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imgView;
            ImageView selection;
            CardView rel;
            CircleImageView circleImage;

            ViewHolder(View itemView) {
                super(itemView);
                imgView = itemView.findViewById(R.id.backgroundimg);
                selection = itemView.findViewById(R.id.selection);
                rel = itemView.findViewById(R.id.rel);
                circleImage = itemView.findViewById(R.id.circleImage);
            }
        }

        @Override
        public RecyclerGridView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.for_background, parent, false);
            RecyclerGridView.ViewHolder holder = new RecyclerGridView.ViewHolder(layoutView);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerGridView.ViewHolder holder, final int position) {
            holder.imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);


            // A texture item shows its tile over its paired colour with a square outline when
            // selected; a colour item shows a round swatch with a tinted circle when selected.
            if (!bgColor) {
                holder.selection.getLayoutParams().height = Constant.dpToPx(50);
                holder.selection.getLayoutParams().width = Constant.dpToPx(50);
                holder.selection.invalidate();
                // Uses the texture's paired colour, so texture 3 shows bgDra entry 20 behind its
                // tile.
                holder.imgView.setBackground(bgDra.get(textureColourPosition[position]));

                holder.imgView.setImageDrawable(ContextCompat.getDrawable(MainActivity.this, bgDrawables[position]));
                holder.imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                holder.circleImage.setVisibility(View.GONE);
                if (selectedBackgroundPos == position) {
                    holder.selection.setVisibility(View.VISIBLE);
                    holder.selection.setImageResource(R.drawable.image_border);
                    holder.selection.setPadding(0, 0, 0, 0);
                } else {
                    holder.selection.setVisibility(View.GONE);
                }
            } else {
                // Colour items hide the square image, which leaves the circle as the only
                // clickable part.
                holder.imgView.setVisibility(View.GONE);
                holder.circleImage.setVisibility(View.VISIBLE);
                holder.selection.getLayoutParams().height = Constant.dpToPx(40);
                holder.selection.getLayoutParams().width = Constant.dpToPx(40);
                holder.selection.invalidate();

                holder.circleImage.setImageDrawable(tosetInColor.get(position));

                if (selectedColorPos == position) {
                    holder.selection.setVisibility(View.VISIBLE);
                    holder.selection.setImageResource(R.drawable.ic_circle_selected);
                    holder.selection.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);

                } else {
                    holder.selection.setVisibility(View.GONE);
                }
            }

            // Choosing a colour sets the canvas background and keeps the texture;
            // notifyDataSetChanged moves the selection ring.
            holder.circleImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bgColor) {
                        selectedColorPos = position;
                        textSticker.setBackground(backDrawable.get(position));
                        notifyDataSetChanged();

                    }
                }
            });

            // Picking a texture sets the canvas colour to its paired colour and tiles the texture
            // on templateLayout; picking entry 0 clears the texture and makes the canvas white.
            holder.imgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bgTemp) {

                        textSticker.setBackground(backDrawable.get(position));
                        selectedColorPos = position;
                        selectedBackgroundPos = position;
                        // The background set just above is replaced in both branches.
                        if (position == 0) {
                            templateLayout.setBackgroundColor(Color.TRANSPARENT);
                            textSticker.setBackgroundColor(Color.WHITE);
                            bgColorRV.smoothScrollToPosition(0);
                        } else {
                            // Syncs the colour list to the texture's paired colour, for example
                            // texture 3 to colour 20, and scrolls to it.
                            selectedColorPos = textureColourPosition[position];
                            bgColorRV.smoothScrollToPosition(selectedColorPos);
                            // Decodes the full texture and repeats it in both directions instead
                            // of stretching it.
                            Bitmap icon = BitmapFactory.decodeResource(getResources(), bgDrawables[position]);
                            BitmapDrawable d = new BitmapDrawable(getResources(), icon);
                            d.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                            templateLayout.setBackground(d);
                            textSticker.setBackground(backDrawable.get(selectedColorPos));
                        }
                        // Both lists refresh because a texture pick also moves the colour
                        // selection.
                        bgRecyclerAdapterColor.notifyDataSetChanged();
                        notifyDataSetChanged();

                    }

                    if (bgColor) {
                        selectedColorPos = position;
                        textSticker.setBackground(backDrawable.get(position));
                        notifyDataSetChanged();
                        bgRecyclerAdapter.notifyDataSetChanged();

                    }
                }
            });
        }


    }

    /**
     * Lists the crop modes whose icons are in Constant.crop_icons; each position is the mode
     * number createCroppedImage receives.
     */
    class CropAdapter extends RecyclerView.Adapter<CropAdapter.ItemRowHolderFilter> {

        class ItemRowHolderFilter extends RecyclerView.ViewHolder {
            ImageView crop_mode_text;
            RelativeLayout crop_tv_lay;

            ItemRowHolderFilter(View view) {
                super(view);
                crop_mode_text = view.findViewById(R.id.tv_cropMode);
                crop_tv_lay = view.findViewById(R.id.tv_backgraound);
            }
        }

        @Override
        public ItemRowHolderFilter onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_crop_mode, null);
            return new ItemRowHolderFilter(v);
        }

        @Override
        public void onBindViewHolder(ItemRowHolderFilter holder, final int position) {

            // The icon of the current mode is tinted with the accent colour, the rest with the
            // primary colour.
            holder.crop_mode_text.setImageResource(Constant.crop_icons[position]);
            if (cropPos == position) {
                holder.crop_mode_text.getDrawable().setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
            } else {
                holder.crop_mode_text.getDrawable().setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
            }

            // Picking a mode stores it and re-runs setUpGrid, which resizes the canvas for it
            // before re-placing the cells.
            holder.crop_tv_lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cropPos = position;
                    setUpGrid(frameData);
                    notifyDataSetChanged();
                }
            });
        }


        @Override
        public int getItemCount() {
            return Constant.crop_icons.length;
        }

    }

    /**
     * Fetches the sticker catalogue from the server and stores its base URL, list and cache number
     * in Preference, then hands off to settabdata.
     */
    private class GetData extends AsyncTask<Void, Void, Boolean> {

        String string;

        @Override
        protected void onPreExecute() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    stickerProgress.setVisibility(View.VISIBLE);

                }
            });

            super.onPreExecute();
        }

        /**
         * Sends the stored cache number with the request. True means a response arrived and
         * parsed; when its success field is not 1 nothing is stored, but true is still returned
         * and the old cached list is used.
         */
        @Override
        protected Boolean doInBackground(Void... arg0) {
            try {
                Integer cacheVal = preference.getInteger("cache");
                JSONObject postData = new JSONObject();
                postData.put("password", "YOUR_API_PASSWORD");
                postData.put("cache", cacheVal + "");

                HttpServiceHandler hand = new HttpServiceHandler();
                string = hand.makeServiceCall(Constant.DataCallingURL, "POST", postData);
                Log.d(TAG, "string : " + string);
                // A null response, like a JSON error, yields false, which ends the first load
                // attempt without data.
                if (string != null) {
                    JSONObject obj = new JSONObject(string);
                    if (obj.getInt("success") == 1) {
                        preference.setString("url", obj.getString("url"));
                        preference.setString("list", obj.getString("list"));
                        preference.setInteger("cache", obj.getInt("cache"));
                        Log.d(TAG, "string : preference set");
                    }


                } else {
                    return false;
                }
                return true;
            } catch (JSONException e) {
                e.printStackTrace();
                Log.d(TAG, "error : " + e);
            }
            return false;
        }

        /**
         * On true, parses the stored list and schedules the next fetch one day later through
         * Constant.addDays; on false, only marks the first attempt finished.
         */
        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            if (result) {


                settabdata();
                preference.setString("stickerNextCallDt", sdf.format(Constant.addDays(new Date(), 1)));
            } else {
                isFirstCallFinished = true;
            }

        }
    }

    /**
     * Downloads the plain and selected icon of every category, then builds the tab selectors and
     * the pager on the main thread.
     */
    private class SetData extends AsyncTask<Void, Void, Boolean> {
       /**
        * The base URL is read when the task is constructed, so it reflects whatever GetData last
        * stored.
        */
       String myUrl = preference.getString("url");

        public SetData() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (stickerProgress.getVisibility() == View.GONE) {
                stickerProgress.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Icons load one after another with blocking Glide calls, which is acceptable only off the
         * main thread. Each category contributes one entry to `normal` and one to `clicked`, in
         * imagesname order.
         */
        @Override

        protected Boolean doInBackground(Void... arg0) {
            try {
                for (int i = 0; i < imagesname.size(); i++) {
                    // Icon URLs follow base URL + "Sticker/" + category name + a fixed file name.
                    String urlIcon = myUrl + "Sticker/" + imagesname.get(i) + "/" + "icon.png";
                    String iconclick = myUrl + "Sticker/" + imagesname.get(i) + "/" + "iconclick.png";

                    Bitmap b = Glide.with(MainActivity.this)
                            .asBitmap()
                            .load(urlIcon)
                            .submit().get();

                    Drawable n = new BitmapDrawable(activity.getResources(), b);
                    normal.add(n);

                    FutureTarget<Bitmap> futureClicked =  Glide.with(MainActivity.this)
                            .asBitmap()
                            .load(iconclick)
                            .submit();
                    Bitmap cc = futureClicked.get();
                    Drawable c = new  BitmapDrawable(activity.getResources(), cc);
                    clicked.add(c);
                }
                // A failed or interrupted download ends the loop and returns false, so the pager
                // is not set up.
                return true;
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    stickerProgress.setVisibility(View.GONE);
                }
            });
            if (result) {
                // pagerSet keeps the selectors from being built twice when SetData runs again.
                if (!pagerSet) {
                    for (int i = 0; i < imagesname.size(); i++) {
                        images.add(makeSelector(i));
                    }
                    pagerSet = true;
                }
                // Shows the first category's label after its first underscore, matching the
                // pager's starting page.
                stickerName.setText(imagesname.get(0).substring(imagesname.get(0).indexOf("_") + 1));
                setupViewPager(stickerRecyclerview);
            }
            // Set whether or not the download worked, which lets onResume start network
            // monitoring.
            isFirstCallFinished = true;
        }
    }
    /**
     * Builds a drawable that shows a category's selected icon in the selected state and its plain
     * icon otherwise.
     */
    public StateListDrawable makeSelector(int i) {
        StateListDrawable res = new StateListDrawable();
        // The selected state goes first: the empty state set matches every state, and a
        // StateListDrawable uses the first entry that matches.
        res.addState(new int[]{android.R.attr.state_selected}, clicked.get(i));
        res.addState(new int[]{}, normal.get(i));
        return res;
    }

    /**
     * Sets the filter named by efct on the shared gpuImage; the FilterAdapter click then runs it
     * on a fresh copy of the cell image. "Original" and unknown names leave the previous filter in
     * place, so callers handle position 0 themselves.
     */
    private void applyEffect(String efct) {

        switch (efct) {
            // No filter is set for Original; FilterAdapter shows the unfiltered image instead.
            case "Original": {

            }
            break;
            case "Gamma": {
                gpuImage.setFilter(new GPUImageGammaFilter(Constant.eff));
            }
            break;
            case "Blur": {

                gpuImage.setFilter(new GPUImageGaussianBlurFilter());
            }
            break;
            case "Gray": {

                gpuImage.setFilter(new GPUImageGrayscaleFilter());
            }
            break;
            // Several filters scale Constant.eff: exposure uses a quarter of it, hue ten times it,
            // and the vignette centre a quarter of it on both axes.
            case "Exposure": {
                gpuImage.setFilter(new GPUImageExposureFilter(Constant.eff / 4));
            }
            break;
            case "Hue": {

                gpuImage.setFilter(new GPUImageHueFilter(Constant.eff * 10));
            }
            break;
            case "Vignette": {

                gpuImage.setFilter(new GPUImageVignetteFilter(new PointF(Constant.eff / 4, Constant.eff / 4),
                        new float[]{0.3f, 0.0f, 0.0f}, 0.1f, 0.7f));
            }
            break;
            case "Sepia": {

                gpuImage.setFilter(new GPUImageSepiaToneFilter());
            }
            break;
            // Red, Green and Blue multiply one channel by 1.2 and leave the others at 1.
            case "Red": {

                gpuImage.setFilter(new GPUImageRGBFilter(1.20f, 1.00f, 1.00f));
            }
            break;
            case "Green": {

                gpuImage.setFilter(new GPUImageRGBFilter(1.00f, 1.20f, 1.00f));
            }
            break;
            case "Blue": {


                gpuImage.setFilter(new GPUImageRGBFilter(1.00f, 1.00f, 1.20f));
            }
            break;
            case "Sketch": {

                gpuImage.setFilter(new GPUImageSketchFilter());
            }
            break;
            case "Invert": {

                gpuImage.setFilter(new GPUImageColorInvertFilter());
            }
            break;
            case "Mono": {


                gpuImage.setFilter(new GPUImageMonochromeFilter(1.00f, new float[]{0.6f, 0.45f, 0.3f, 1.0f}));
            }
            break;
            case "Sharpen": {

                GPUImageSharpenFilter sharpen = new GPUImageSharpenFilter();
                sharpen.setSharpness(2.0f);
                gpuImage.setFilter(sharpen);
            }
            break;
            case "Emboss": {

                gpuImage.setFilter(new GPUImageEmbossFilter());
            }
            break;
            // The lookup filter maps colours through the bundled lookup_amatorka table image.
            case "Lookup": {

                GPUImageLookupFilter lookup = new GPUImageLookupFilter();
                lookup.setBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.lookup_amatorka));
                gpuImage.setFilter(lookup);
            }
            break;
            case "Haze": {

                gpuImage.setFilter(new GPUImageHazeFilter());
            }
            break;
        }
    }

    /**
     * Lists every filter with a thumbnail; tapping one applies it to the selected cell and
     * highlights it for that cell.
     */
    public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ItemRowHolderFilter> {

        class ItemRowHolderFilter extends RecyclerView.ViewHolder {
            ImageView imgfilter;
            TextView filter_text;
            TextView crop_mode_text;
            RelativeLayout crop_tv_lay;
            RelativeLayout highlight;

            ItemRowHolderFilter(View itemView) {
                super(itemView);
                imgfilter = itemView.findViewById(R.id.recycleImage);
                filter_text = itemView.findViewById(R.id.txt_effect);
                crop_mode_text = itemView.findViewById(R.id.tv_cropMode);
                crop_tv_lay = itemView.findViewById(R.id.tv_backgraound);
                highlight = itemView.findViewById(R.id.backtoHighlight);
                // Each new holder replaces the shared GPUImage, so applyEffect needs at least one
                // holder created before a filter is tapped.
                gpuImage = new GPUImage(getApplicationContext());
            }
        }

        @Override
        public FilterAdapter.ItemRowHolderFilter onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_recycle_layout, null);
            FilterAdapter.ItemRowHolderFilter mh = new FilterAdapter.ItemRowHolderFilter(v);
            return mh;
        }

        @Override
        public void onBindViewHolder(FilterAdapter.ItemRowHolderFilter holder, final int position) {
            // The thumbnail is looked up by name, so "Sepia" loads the drawable named sepia.
            holder.imgfilter.setImageResource(getResources().getIdentifier("drawable/" + filterName[position].toLowerCase(), null, getPackageName()));
            holder.filter_text.setText(filterName[position]);


            holder.imgfilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records the filter for the selected cell so its highlight survives switching
                    // cells.
                    filterImageArray[Constant.imageID] = position;
                    applyEffect(filterName[position]);
                    // Reloads the cell's source image from its path, so filters never stack:
                    // applying Blur after Gray gives only a blur.
                    Bitmap b = ImageUtils.getInstant().getCompressedBitmap22(Constant.horizontalList.get(Constant.imageID));
                    // Position 0 shows the unfiltered reload; a failed decode leaves the cell
                    // unchanged.
                    if (position == 0) {
                        if (b != null) {
                            aImgview.get(Constant.imageID).setImageBitmap(b);
                        }
                    } else if (b != null) {
                        Bitmap filtered = gpuImage.getBitmapWithFilterApplied(b);
                        aImgview.get(Constant.imageID).setImageBitmap(filtered);
                    }
                    notifyDataSetChanged();
                }
            });
            // With no cell selected, Constant.imageID is -1 and highlighting is skipped, avoiding
            // an out-of-range index.
            if (Constant.imageID != -1) {
                if (filterImageArray[Constant.imageID] == position) {
                    holder.highlight.setBackgroundResource(R.drawable.image_border);
                } else {
                    holder.highlight.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        }

        @Override
        public int getItemCount() {
            return filterName.length;
        }

    }

    /**
     * Shows the text colours from Constant.gridColor; tapping one makes it the current text colour
     * and applies it to the sticker being edited.
     */
    public class FontColorAdapter extends RecyclerView.Adapter<FontColorAdapter.ViewHolder> {
        int sel_pos = 0;

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView fontColor;
            ImageView simg;

            ViewHolder(View v) {
                super(v);
                fontColor = v.findViewById(R.id.colorimg);
                simg = v.findViewById(R.id.simg);

            }
        }

        @Override
        public int getItemCount() {
            return Constant.gridColor.length;
        }

        @Override
        public FontColorAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.font_color_grid, parent, false);
            FontColorAdapter.ViewHolder holder = new FontColorAdapter.ViewHolder(layoutView);
            return holder;
        }

        @Override
        public void onBindViewHolder(FontColorAdapter.ViewHolder holder, final int position) {
            // The swatch and its check mark share the colour; the mark is shown only for the
            // colour equal to textcolor.
            holder.fontColor.setBackgroundColor(Color.parseColor(Constant.gridColor[position]));
            holder.simg.setBackgroundColor(Color.parseColor(Constant.gridColor[position]));
            if (textcolor == Color.parseColor(Constant.gridColor[position])) {
                holder.simg.setVisibility(View.VISIBLE);
            } else {
                holder.simg.setVisibility(View.GONE);
            }
            holder.fontColor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A text sticker must exist, since textDrawArrayList is indexed with idT - 1.
                    textcolor = Color.parseColor(Constant.gridColor[position]);
                    sel_pos = position;
                    runtimeTextStickerChanges(textDrawArrayList.get(idT - 1), style);
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * Returning the position as view type gives every item its own type, so holders are never
         * reused across positions.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }

    /**
     * Lists the fonts, each previewed in its own typeface, with the current one in the accent
     * colour; tapping one applies it to the sticker being edited.
     */
    public class FontListAdapter extends RecyclerView.Adapter<FontListAdapter.ViewHolder> {
        class ViewHolder extends RecyclerView.ViewHolder {
            TextView textStyle;
            RelativeLayout lay;

            ViewHolder(View v) {
                super(v);
                lay = v.findViewById(R.id.lay);
                textStyle = v.findViewById(R.id.textStyle);
            }
        }

        @Override
        public int getItemCount() {
            return fonts.length;
        }

        @Override
        public FontListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.font_list, parent, false);
            FontListAdapter.ViewHolder holder = new FontListAdapter.ViewHolder(layoutView);
            return holder;
        }

        @Override
        public void onBindViewHolder(FontListAdapter.ViewHolder holder, final int position) {
            holder.textStyle.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), fonts[position]));
            // finalTextStyle[1] must be non-null here; preparation sets it to fonts[0] at startup.
            if (finalTextStyle[1].equals(fonts[position])) {
                holder.textStyle.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
            } else
                holder.textStyle.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
            holder.textStyle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the font both as textfont and as the path runtimeTextStickerChanges
                    // loads.
                    textfont = fonts[position];
                    finalTextStyle[1] = fonts[position];
                    runtimeTextStickerChanges(textDrawArrayList.get(idT - 1), style);
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }

    /**
     * Lists the layouts with the same cell count as the current one; tapping one re-places the
     * existing cells with the new layout.
     */
    public class GridAdapter extends RecyclerView.Adapter<GridAdapter.ViewHolder> {

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imgView;
            CardView rel;
            ImageView selection;

            ViewHolder(View itemView) {
                super(itemView);
                imgView = itemView.findViewById(R.id.backgroundimg);
                selection = itemView.findViewById(R.id.selection);
                rel = itemView.findViewById(R.id.rel);
                rel.setRadius(0);
            }
        }

        /**
         * c, computed in onCreate, equals the size of `frames`.
         */
        @Override
        public int getItemCount() {
            return c;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.for_background, parent, false);
            ViewHolder holder = new ViewHolder(layoutView);
            return holder;
        }

        /**
         * Loads the thumbnail named thub_ plus the layout index from the asset folders in order,
         * highlights the layout in use and switches to the tapped one.
         */
        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // thumbnails are spread over several asset folders; try each in turn
            try {
                InputStream inputStream = getAssets().open("frames/part_1/" + "thub_" + String.valueOf(frames.get(position)) + ".png");
                holder.imgView.setImageBitmap(BitmapFactory.decodeStream(inputStream));
                inputStream.close();

            } catch (IOException e) {
                e.printStackTrace();
                try {
                    InputStream inputStream = getAssets().open("frames/part_2/" + "thub_" + String.valueOf(frames.get(position)) + ".png");
                    holder.imgView.setImageBitmap(BitmapFactory.decodeStream(inputStream));
                    inputStream.close();

                } catch (IOException e1) {
                    try {
                        InputStream inputStream = getAssets().open("frames/part_3/" + "thub_" + String.valueOf(frames.get(position)) + ".png");
                        holder.imgView.setImageBitmap(BitmapFactory.decodeStream(inputStream));
                        inputStream.close();
                    } catch (IOException e2) {
                        try {
                            InputStream inputStream = getAssets().open("frames/part_4/" + "thub_" + String.valueOf(frames.get(position)) + ".png");
                            holder.imgView.setImageBitmap(BitmapFactory.decodeStream(inputStream));
                            inputStream.close();
                        } catch (IOException e3) {
                            try {
                                InputStream inputStream = getAssets().open("frames/part_5/" + "thub_" + String.valueOf(frames.get(position)) + ".png");
                                holder.imgView.setImageBitmap(BitmapFactory.decodeStream(inputStream));
                                inputStream.close();
                            } catch (IOException e4) {
                                try {
                                    InputStream inputStream = getAssets().open("frames/part_6/" + "thub_" + String.valueOf(frames.get(position)) + ".png");
                                    holder.imgView.setImageBitmap(BitmapFactory.decodeStream(inputStream));
                                    inputStream.close();

                                } catch (IOException e5) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }


                }

            }

            // Compares list identity: frameData holds the very list stored in gridData.data, so
            // this is true only for the layout in use.
            if (frameData == gridData.data.get(frames.get(position))) {
                holder.imgView.getDrawable().setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.colorAccent), PorterDuff.Mode.MULTIPLY);

            } else {
                holder.imgView.getDrawable().setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
            }
            holder.imgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The new layout has as many cells as the old one, so the existing image views
                    // and their indexes stay valid.
                    frameData = gridData.data.get(frames.get(position));
                    setUpGrid(frameData);
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        /**
         * Returns the picker position of the layout in use, or 0 when none matches; with several
         * matches the last one wins.
         */
        public int getCurrentPosition() {
            int position = 0;
            for (int i = 0; i < c; i++) {
                if (frameData == gridData.data.get(frames.get(i))) {
                    position = i;
                }
            }

            return position;
        }
    }

    /**
     * Draws a view into a new ARGB_8888 bitmap of the given size; width and height must be
     * positive for createBitmap to succeed.
     */
    private Bitmap getBitmapFromView(View view, int height, int width) {
        Bitmap returnedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();
        // The background is drawn onto the canvas first, then the view itself on top.
        if (bgDrawable != null) {
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        }
        view.draw(canvas);
        return returnedBitmap;
    }

    //Add image file to gallery
    public static void addImageToGallery(final String filePath, final Context context) {
        // Registers the saved file in the media store by its file path, type image/jpeg and
        // current time as date taken, so it appears in the gallery.
        ContentValues values = new ContentValues();

        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.MediaColumns.DATA, filePath);

        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    //Enter Text
    protected void showInputDialog(String text) {
        // Shows a non-cancelable dialog for entering sticker text, pre-filled with the given text
        // and the cursor at its end. Done rejects blank input; otherwise it either creates a new
        // text sticker with default settings or, in edit mode, updates the current one, and in
        // both cases re-applies all settings.
        final Dialog inputD = new Dialog(this);
        inputD.requestWindowFeature(Window.FEATURE_NO_TITLE);
        inputD.setContentView(R.layout.input_dialog);
        inputD.setCancelable(false);
        final EditText editText = inputD.findViewById(R.id.edittext);
        editText.setText(text);
        editText.setSelection(editText.getText().length());
        editText.requestFocus();

        Button btnDone = inputD.findViewById(R.id.okay);
        Button btnDiscard = inputD.findViewById(R.id.cancel);

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text that is only whitespace counts as empty and shows an error instead of
                // closing.
                if (editText.getText().toString().trim().isEmpty()) {
                    editText.setError(getString(R.string.et_error));
                } else {
                    visib = 1;
                    headerLayout.animate().translationY(-headerLayout.getHeight());
                    adLayout.animate().translationY(-headerLayout.getHeight());
                    textSticker.animate().translationY(-headerLayout.getHeight());
                    textstring = editText.getText().toString();
                    Constant.tsString = textstring;
                    // Creating a sticker resets every text setting to its default, so a new
                    // sticker never inherits the previous sticker's style.
                    if (!isTextEdit) {
                        finalTextStyle[1] = fonts[0];
                        finalTextStyle[0] = String.valueOf(0);
                        textfont = fonts[0];
                        fontOpacity = 255;
                        alignment = Layout.Alignment.ALIGN_CENTER;
                        textcolor = Color.BLACK;
                        textShadow = false;
                        underline = false;
                        style = "Normal";
                        textSticker.removeCurrentSticker();
                        // Same size estimate as runtimeTextStickerChanges, here for the first
                        // draw.
                        int heightt = getLineCount(textstring) * 30 + 50;
                        int wid;
                        if (getLineCount(textstring) > 1) {
                            wid = (int) (textstring.length() * 3.5f + 50);
                        } else {
                            wid = (textstring.length() * 22 + 50);
                        }
                        TextSticker t = new TextSticker(MainActivity.this);
                        t.setWidth(wid);
                        t.setHeight(heightt);
                        t.setDrawable(ContextCompat.getDrawable(MainActivity.this, R.drawable.sticker_transparent_background));
                        t.setText(textstring);
                        t.setTextAlign(alignment);
                        t.setTypeface(Typeface.createFromAsset(getAssets(), finalTextStyle[1]), finalTextStyle[1]);
                        t.setAlpha(fontOpacity);
                        t.setTextColor(textcolor);
                        t.resizeText();
                        // The sticker is added to both the view and the list; its id is then the
                        // list size, so the first sticker gets id 1 and idT - 1 indexes it.
                        textSticker.addSticker(t);
                        textDrawArrayList.add(t);
                        t.setid(textDrawArrayList.size());
                        idT = t.getid();
                        textOperationLayout.setVisibility(View.VISIBLE);
                    }
                    // Edit mode ends here, so the next Done creates a sticker unless the keyboard
                    // tab is used again.
                    isTextEdit = false;
                    // In edit mode this writes the new text into the existing sticker at idT;
                    // after creation it styles the new one.
                    runtimeTextStickerChanges(textDrawArrayList.get(idT - 1), style);
                    inputD.dismiss();
                }
            }
        });
        // Discard closes the dialog and text panel without touching any sticker and restores the
        // header, ad bar and canvas.
        btnDiscard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isTextEdit = false;
                visib = 0;
                inputD.dismiss();
                textSticker.removeAllline();
                headerLayout.animate().translationY(0);
                adLayout.animate().translationY(0);
                textSticker.animate().translationY(0);
                textOperationLayout.setVisibility(View.GONE);
            }
        });
        // Opens the soft keyboard with the dialog so typing can start at once.
        inputD.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        inputD.show();

    }

    /**
     * Converts a layout fraction to pixels, truncating toward zero: 0.333 of 1000 gives 333.
     */
    private int ratioCalc(float ratio, float realPx) {
        return (int) (realPx * ratio);
    }
}
