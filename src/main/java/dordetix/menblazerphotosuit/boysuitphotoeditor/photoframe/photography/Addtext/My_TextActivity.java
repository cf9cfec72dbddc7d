/*
 * Builds the screen for adding text: it inflates the layout, stores its views in public fields,
 * fills three grids (colors, fonts, shaders) with adapters, and hooks every button, grid, seek bar
 * and the text field to listener objects. Each listener is built with this activity and an
 * integer, so the reactions to user input live in those listener classes. Because the fields are
 * public and every listener holds this activity, state such as the selected font and color
 * indices, the input method manager and the seek bars is kept here where those objects can reach
 * it. Nothing is done beyond setup, and all of it happens in onCreate.
 */
package dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Addtext;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.R;

import unnamed.FontAdapter;
import unnamed.ImageGridAdapter;
import unnamed.ShaderDrawables;
import unnamed.TextChangeWatcher;
import unnamed.TextClickListener;
import unnamed.TextFocusListener;
import unnamed.TextItemClickListener;
import unnamed.TextSeekBarListener;
import unnamed.ViewUtils;

public class My_TextActivity extends Activity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Fourteen font file names, passed to the FontAdapter that fills the fonts grid.
     */
    public final String[] fontFileNames;
    public Bitmap faceAttach;
    public InputMethodManager imm;
    public int shaderDef;
    public int colorDef;

    /**
     * Nine drawable ids that the ImageGridAdapter shows in the color grid.
     */
    public final int[] colorDrawableIds;
    public LinearLayout shaderLayout, shadowColorLayout, formatLayout;
    public TextView shaderButton, colorButton, candyButton, metalButton,
            textButton, formatButton;
    public ImageView saveButton;
    public GridView shaderGrid, colorGrid, fontsGrid;

    public SeekBar seekbarTransparent, shadowX, shadowY, shadowBlur;
    public EditText contentEditText;
    public TextView fontsButton;
    public SeekBar sb_size;
    public My_TextActivity activity;

    public int fontSize = 5;

    public int selectedFontIndex;
    /**
     * Starts at -1, outside the 0 to 8 index range of colorDrawableIds.
     */
    public int selectedColorIndex = -1;

    /**
     * The arrays are filled here, so they already exist when onCreate hands them to the adapters.
     */
    public My_TextActivity() {
        fontFileNames = new String[]{
                "a.ttf", "b.ttf", "c.ttf", "d.TTF", "e.TTF", "g.TTF", "h.TTF", "i.TTF", "j.TTF",
                "k.TTF", "l.TTF", "m.TTF", "n.OTF", "o.TTF"
        };
        colorDrawableIds = new int[]{R.drawable.color1, R.drawable.color2, R.drawable.color3,
                R.drawable.color4, R.drawable.color5, R.drawable.color6,
                R.drawable.color7, R.drawable.color8, R.drawable.color};
        selectedFontIndex = My_TextActivity.DEFAULT_INDEX;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addtext_dialogbox);
        // Must be set before the getSystemService call below, which goes through this field and
        // would throw if it were still null.
        activity = this;

        contentEditText = (EditText) findViewById(R.id.txtContent);
        ViewUtils.checkView(findViewById(R.id.txtPreview));
        fontsGrid = (GridView) findViewById(R.id.lstFonts1);
        shaderLayout = (LinearLayout) findViewById(R.id.shader_layout);
        colorGrid = (GridView) findViewById(R.id.gridview_color);

        fontsButton = (TextView) findViewById(R.id.btnFonts);
        shaderButton = (TextView) findViewById(R.id.btnShader);
        colorButton = (TextView) findViewById(R.id.btnColor);
        shadowColorLayout = (LinearLayout) findViewById(R.id.shadowcolor);
        candyButton = (TextView) findViewById(R.id.candy);
        metalButton = (TextView) findViewById(R.id.metal);
        textButton = (TextView) findViewById(R.id.text);
        saveButton = (ImageView) findViewById(R.id.btnSave);
        RelativeLayout previewLayout = (RelativeLayout) findViewById(R.id.layout123456);
        shaderGrid = (GridView) findViewById(R.id.gridview_shader);
        seekbarTransparent = (SeekBar) findViewById(R.id.seekbar1);
        sb_size = (SeekBar) findViewById(R.id.sb_size);
        shadowBlur = (SeekBar) findViewById(R.id.shadowblur);
        shadowX = (SeekBar) findViewById(R.id.shadowx);
        shadowY = (SeekBar) findViewById(R.id.shadowy);
        imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        formatButton = (TextView) findViewById(R.id.btnFormat);
        formatLayout = (LinearLayout) findViewById(R.id.format);

        // Set before sb_size gets its TextSeekBarListener further down, so this starting value of
        // 20 is not reported to that listener.
        sb_size.setProgress(20);
        colorGrid.setAdapter(new ImageGridAdapter(0, getApplicationContext(),
                colorDrawableIds));
        // The same listener classes are reused across widgets, each widget getting its own
        // integer; TextClickListener, for example, gets 0 to 8 across nine views.
        colorGrid.setOnItemClickListener(new TextItemClickListener(My_TextActivity.this, 2));

        fontsGrid.setAdapter(new FontAdapter(this, this, fontFileNames, 0));
        fontsGrid.setOnItemClickListener(new TextItemClickListener(this, 1));

        ImageGridAdapter shaderAdapter = new ImageGridAdapter(1,
                getApplicationContext(), ShaderDrawables.ids);
        shaderGrid.setAdapter(shaderAdapter);


        contentEditText.addTextChangedListener(new TextChangeWatcher(this, 3));

        contentEditText.setOnFocusChangeListener(new TextFocusListener(this, 1));
        // A GridView keeps one item click listener, so this replaces the one set on fontsGrid
        // above with a new one built from the same arguments.
        fontsGrid.setOnItemClickListener(new TextItemClickListener(this, 1));

        fontsButton.setOnClickListener(new TextClickListener(this, 4));


        shaderButton.setOnClickListener(new TextClickListener(this, 5));

        colorButton.setOnClickListener(new TextClickListener(this, 6));

        candyButton.setOnClickListener(new TextClickListener(this, 7));

        metalButton.setOnClickListener(new TextClickListener(this, 8));

        formatButton.setOnClickListener(new TextClickListener(this, 0));

        shadowColorLayout.setOnClickListener(new TextClickListener(this, 1));

        // The five seek bars get codes 0 to 4 in this order: transparency, size, blur, shadow x,
        // shadow y.
        seekbarTransparent.setOnSeekBarChangeListener(new TextSeekBarListener(this, 0));

        sb_size.setOnSeekBarChangeListener(new TextSeekBarListener(this, 1));
        shadowBlur.setOnSeekBarChangeListener(new TextSeekBarListener(this, 2));
        shadowX.setOnSeekBarChangeListener(new TextSeekBarListener(this, 3));
        shadowY.setOnSeekBarChangeListener(new TextSeekBarListener(this, 4));

        textButton.setOnClickListener(new TextClickListener(this, 2));

        shaderGrid.setOnItemClickListener(new TextItemClickListener(this, 0));

        saveButton.setOnClickListener(new TextClickListener(this, 3));
    }
}
