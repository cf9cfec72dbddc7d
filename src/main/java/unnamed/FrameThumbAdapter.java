/*
 * Shows each FrameItem's thumbnail from FrameData.suitImages and handles taps according to which
 * activity hosts the list. The adapter keeps the list reference it is given, and a tap only passes
 * on a position; it is up to the receiving screen to map that position back to a frame.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.BGchanger.BG_All_Frame;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.BGchanger.BG_Sub_frame;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.R;

/**
 * Frame thumbnails (FrameItem list). In BG_Sub_frame's strip a tap moves the pager; in
 * BG_All_Frame's list it sets sampleCount and opens BG_Sub_frame at that frame.
 */
public class FrameThumbAdapter extends RecyclerView.Adapter<FrameThumbAdapter.Holder> {
    public final ArrayList items;

    public FrameThumbAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.frame_thumb_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The position maps to a frame through its id, so a row with frameId "2" shows
        // suitImages.get(2). The thumbnail list must therefore line up with the back list the ids
        // were counted from.
        int frame = Integer.parseInt(((FrameItem) items.get(position)).frameId);
        Glide.with(holder.itemView).load((String) FrameData.suitImages.get(frame)).into((ImageView) holder.itemView.findViewById(R.id.frame_thumb));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * The holder registers itself as its row's click listener once, at creation, so a tap
         * reads whatever adapter position the row has at that moment.
         */
        public Holder(View view) {
            super(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Context context = v.getContext();
            // The host is chosen by the context's type: inside BG_Sub_frame the tap moves its
            // static pager to the tapped position, which assumes pages and thumbnails share one
            // order.
            if (context instanceof BG_Sub_frame) {
                BG_Sub_frame.viewPager.setCurrentItem(getAdapterPosition());
            } else {
                // Anywhere else, the position goes into the static BG_All_Frame.sampleCount before
                // BG_Sub_frame starts, so the new screen finds it already set.
                BG_All_Frame.sampleCount = getAdapterPosition();
                context.startActivity(new Intent(context, BG_Sub_frame.class));
            }
        }
    }
}
