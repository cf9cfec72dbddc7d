/*
 * Backs a list of categories from two parallel arrays, names and icons; the row count is names'
 * length, so icons must be at least as long. Each row reads and writes the owning Suit_Cat_Start's
 * checkedItems map, keyed by position. The whole list is redrawn after each tap so every check box
 * follows the map.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.R;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Suit_Cat_Start;

/**
 * Category rows: icon, name and a check bound to the screen's checkedItems. Tapping a row flips
 * its entry.
 */
public class CategoryListAdapter extends BaseAdapter {
    public final Suit_Cat_Start activity;
    public final String[] names;
    public final int[] icons;

    public CategoryListAdapter(Suit_Cat_Start activity, String[] names, int[] icons) {
        this.activity = activity;
        this.names = names;
        this.icons = icons;
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Reuses the row view the list passes back and inflates only when none is given.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.category_row, parent, false);
        }
        ((ImageView) view.findViewById(R.id.cat_icon)).setImageResource(icons[position]);
        ((TextView) view.findViewById(R.id.cat_name)).setText(names[position]);
        // A position missing from checkedItems, or mapped to null, counts as unchecked.
        boolean checked = Boolean.TRUE.equals(activity.checkedItems.get(position));
        ((CheckBox) view.findViewById(R.id.cat_check)).setChecked(checked);
        // The listener is rebound on every getView, so a recycled row flips the position it now
        // shows. checked is captured at bind time, and notifyDataSetChanged rebinds it before the
        // next tap.
        view.setOnClickListener(v -> {
            activity.checkedItems.put(position, !checked);
            notifyDataSetChanged();
        });
        return view;
    }
}
