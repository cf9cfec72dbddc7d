/*
 * Builds a text styling screen made of an input field, a letter-spaced preview, and grids for
 * fonts, colours and shaders, plus size and shadow sliders. Every control gets a listener object
 * built with this activity and an integer code. Those shared listener classes hold the per-control
 * behaviour, and each code picks the action for one control. The public fields expose the views
 * and the selection state (font, shader, colour, size) on the activity that each listener
 * receives. onCreate finds all views before creating any listener, so a listener can reach any
 * field.
 */
package dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import unnamed.BackClickListener;
import unnamed.ColorPaletteAdapter;
import unnamed.ContentWatcher;
import unnamed.FocusChangeListener;
import unnamed.FontListAdapter;
import unnamed.FontSet;
import unnamed.ItemClickListener;
import unnamed.ProgressListener;
import unnamed.ShaderOptions;
import unnamed.ViewClickListener;

public class My_TextActivity extends Activity {
	public EditText txtName;

	/**
	 * Its getText returns the text exactly as it was set, without the spacing characters the view
	 * inserts for display.
	 */
	public LetterSpacingTextView textPreview;
	public ImageView btnSave;

	public GridView GridViewShader;
	public GridView GridViewColor;
	public GridView lstFonts;
	public LinearLayout shadowcolor;
	public LinearLayout shaderLayout;
	public LinearLayout layoutFormat;

	public TextView btnFonts;
	public TextView btnShader;
	public TextView btnColor;
	public TextView btnFormat;

	public TextView candy;
	public TextView metal;
	public TextView text;

	public SeekBar shadowBlur;
	public SeekBar shadowX;
	public SeekBar shadowY;
	public SeekBar sizeSeekbar;
	public SeekBar shaderSeekBar;

	/**
	 * Starts at 5. The size slider below starts at 20, and that slider is not mapped onto this
	 * field here.
	 */
	public int fontSize = 5;
	public int shaderNumber;
	public int colorNumber;
	public My_TextActivity textActivity;
	public Bitmap bitmap;
	public InputMethodManager inputManager;
	/**
	 * -1 is never a grid position, so it means no font has been picked yet.
	 */
	public int selectedFont = -1;
	/**
	 * The order of these files sets each font's position in the font grid that FontListAdapter
	 * fills.
	 */
	public final String[] fontFiles = new String[] { "a.ttf", "b.ttf", "c.ttf", "d.TTF", "e.TTF", "g.TTF", "h.TTF", "i.TTF", "j.TTF", "k.TTF", "l.TTF", "m.TTF", "n.OTF", "o.TTF" };
	public static FontSet fontSet;
	/**
	 * Eight colours. drawablesColor below has nine entries, with color_picker last, so positions 0
	 * to 7 match between the two arrays and position 8 has no colour here.
	 */
	public final int[] colorPickerColors = new int[]{Color.parseColor("#FF5D00"), Color.parseColor("#F5206A"), Color.parseColor("#00E5FF"), Color.parseColor("#483CFA"), Color.parseColor("#01958C"), Color.parseColor("#1313CF"), Color.parseColor("#29FF7D"), Color.parseColor("#85E6DA")};
	public final int[] drawablesColor = {R.drawable.color1, R.drawable.color2, R.drawable.color3, R.drawable.color4, R.drawable.color5, R.drawable.color6, R.drawable.color7, R.drawable.color8, R.drawable.color_picker};
	public int shaderNum = 0;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addtext_dialogbox);
		// Self-reference, used below to look up the input method service.
		this.textActivity = this;
		this.txtName = (EditText) findViewById(R.id.txtContent);
		this.textPreview = (LetterSpacingTextView) findViewById(R.id.txtPreview);
		this.lstFonts = (GridView) findViewById(R.id.lstFonts1);
		this.shaderLayout = (LinearLayout) findViewById(R.id.shader_layout);
		this.GridViewColor = (GridView) findViewById(R.id.gridview_color);
		this.btnFonts = (TextView) findViewById(R.id.btnFonts);
		this.btnShader = (TextView) findViewById(R.id.btnShader);
		this.btnColor = (TextView) findViewById(R.id.btnColor);
		this.shadowcolor = (LinearLayout) findViewById(R.id.shadowcolor);
		this.candy = (TextView) findViewById(R.id.candy);
		this.metal = (TextView) findViewById(R.id.metal);
		this.text = (TextView) findViewById(R.id.text);
		this.btnSave = (ImageView) findViewById(R.id.btnSave);

		RelativeLayout drawingBox = (RelativeLayout) findViewById(R.id.layout123456);
		ImageView exitButton = (ImageView) findViewById(R.id.backtext);

		this.GridViewShader = (GridView) findViewById(R.id.gridview_shader);

		this.shaderSeekBar = (SeekBar) findViewById(R.id.seekbar1);
		this.sizeSeekbar = (SeekBar) findViewById(R.id.sb_size);
		this.shadowBlur = (SeekBar) findViewById(R.id.shadowblur);
		this.shadowX = (SeekBar) findViewById(R.id.shadowx);
		this.shadowY = (SeekBar) findViewById(R.id.shadowy);

		// Kept in a field so the listeners, which receive this activity, can use it to show or
		// hide the keyboard.
		this.inputManager = (InputMethodManager) this.textActivity.getSystemService(Context.INPUT_METHOD_SERVICE);

		this.layoutFormat = (LinearLayout) this.findViewById(R.id.format);
		this.btnFormat = (TextView) this.findViewById(R.id.btnFormat);

		// Set before the size listener is attached, so this starting value does not trigger that
		// listener.
		sizeSeekbar.setProgress(20);

		// Code 2 builds the colour grid from drawablesColor, and code 3 below builds the shader
		// grid from ShaderOptions.drawables.
		GridViewColor.setAdapter(new ColorPaletteAdapter(2, getApplicationContext(), drawablesColor));

		GridViewColor.setOnItemClickListener(new ItemClickListener(this, 2));

		this.lstFonts.setAdapter(new FontListAdapter(this, this, this.fontFiles, 1));
		this.lstFonts.setOnItemClickListener(new ItemClickListener(this, 1));

		ColorPaletteAdapter shaderAdapter = new ColorPaletteAdapter(3, getApplicationContext(), ShaderOptions.drawables);
		this.GridViewShader.setAdapter(shaderAdapter);

		// Reacts to every edit of the input field and to changes in its focus.
		this.txtName.addTextChangedListener(new ContentWatcher(this));
		this.txtName.setOnFocusChangeListener(new FocusChangeListener(this));
		this.lstFonts.setOnItemClickListener(new ItemClickListener(this, 1));
		// ViewClickListener codes for each control: 0 save, 1 format, 2 shadow colour, 3 text, 4
		// candy, 5 colour, 6 fonts, 7 metal, 8 shader.
		this.btnFonts.setOnClickListener(new ViewClickListener(this, 6));
		this.btnShader.setOnClickListener(new ViewClickListener(this, 8));
		this.btnColor.setOnClickListener(new ViewClickListener(this, 5));
		this.candy.setOnClickListener(new ViewClickListener(this, 4));
		this.metal.setOnClickListener(new ViewClickListener(this, 7));
		this.btnFormat.setOnClickListener(new ViewClickListener(this, 1));
		this.shadowcolor.setOnClickListener(new ViewClickListener(this, 2));
		// ProgressListener codes for each slider: 0 shader, 1 size, 2 shadow blur, 3 shadow X, 4
		// shadow Y.
		this.shaderSeekBar.setOnSeekBarChangeListener(new ProgressListener(this, 0));
		this.sizeSeekbar.setOnSeekBarChangeListener(new ProgressListener(this, 1));
		this.shadowBlur.setOnSeekBarChangeListener(new ProgressListener(this, 2));
		this.shadowX.setOnSeekBarChangeListener(new ProgressListener(this, 3));
		this.shadowY.setOnSeekBarChangeListener(new ProgressListener(this, 4));
		this.text.setOnClickListener(new ViewClickListener(this, 3));
		this.GridViewShader.setOnItemClickListener(new ItemClickListener(this, 0));
		this.btnSave.setOnClickListener(new ViewClickListener(this, 0));
		// The back arrow is the only control that uses BackClickListener, with code 5.
		exitButton.setOnClickListener(new BackClickListener(this, 5));
	}
}
