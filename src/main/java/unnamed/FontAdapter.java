package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/** Font grid of the text screen: each asset font shows a sample in that font. */
public class FontAdapter extends ArrayAdapter<String> {
    public Typeface[] faces;

    // activity and mode: the callers' own; the grid needs neither.
    public FontAdapter(Activity activity, Context context, String[] fonts, int mode) {
        super(context, 0, fonts);
        faces = new Typeface[fonts.length];
        for (int i = 0; i < fonts.length; i++) {
            faces[i] = Typeface.createFromAsset(context.getAssets(), fonts[i]);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = new TextView(getContext());
        view.setLayoutParams(new AbsListView.LayoutParams(-1, (int) (48 * getContext().getResources().getDisplayMetrics().density)));
        view.setGravity(Gravity.CENTER);
        view.setText("Abc");
        view.setTypeface(faces[position]);
        return view;
    }
}
