/*
 * Shows one page of emoji icons in a grid and inserts the tapped emoji into an EditText.
 * getItemsPerPage must run first, because it stores the column count, padding and item size in
 * static fields that setEmotions reads, and every grid shares those values. Tapping an item passes
 * its key through EmojiParser so the inserted text already carries an image span.
 */
package com.pelmeza.im_uikit.widget.emotion;

import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.pelmeza.basecore.DensityUtil;
import com.pelmeza.im_uikit.LayoutRes;
import com.pelmeza.im_uikit.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class EmotionGridView extends GridView {

    private EditText editText;

    /**
     * These are static, so they are shared by every instance and hold the values from the most
     * recent getItemsPerPage call.
     */
    private static int spacing;
    private static int columns;
    private static int rows;
    private static int itemSize;

    public EmotionGridView(Context context, EditText editText) {
        super(context);
        this.editText = editText;
    }

    /**
     * The columns and rows arguments are pixel sizes, not counts. Each is divided by a 50dp cell.
     * Example: at 3x density the cell is 150px, so 1080 by 450 gives 7 columns and 3 rows, which
     * is 21 items per page. Space smaller than one cell gives 0.
     */
    public static int getItemsPerPage(Context context, int columns, int rows) {
        spacing = DensityUtil.dpToPx(context, 5);

        itemSize = DensityUtil.dpToPx(context, 50);
        EmotionGridView.columns = columns / itemSize;
        EmotionGridView.rows = rows / itemSize;
        return EmotionGridView.columns * EmotionGridView.rows;
    }

    public void setEmotions(final List<EmotionItem> emotions) {
        this.setNumColumns(columns);
        this.setPadding(spacing, spacing, spacing, spacing);
        this.setClipToPadding(false);
        this.setAdapter(new EmotionGridAdapter(getContext(), emotions));
        // The list captured here is the page's sublist, so position indexes into this page, not
        // into the full emoji list.
        this.setOnItemClickListener((parent, view, position, id) -> insertEmotion(emotions, parent, view, position, id));
    }

    private void insertEmotion(List<EmotionItem> emotions, AdapterView<?> parent, View view, int position, long id) {
        EmotionItem item = emotions.get(position);
        int index = editText.getSelectionStart();
        Editable editable = editText.getEditableText();
        // The key is inserted at the cursor start as a Spannable, so it appears as an image right
        // away if EmojiUtils knows it and as plain text if not.
        editable.insert(index, EmojiParser.parseEmojis(getContext(), item.key));
    }

    public static class EmotionGridAdapter extends BaseAdapter {
        private Context context;
        public List<EmotionItem> emotions;

        public EmotionGridAdapter(Context context, List<EmotionItem> emotions) {
            // A null list is replaced by an empty one, so getCount returns 0 instead of failing.
            this.emotions = emotions == null ? new ArrayList<EmotionItem>() : emotions;
            this.context = context;
        }

        @Override
        public int getCount() {
            return emotions.size();
        }

        @Override
        public Object getItem(int position) {
            return emotions.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled views are reused, and only the image resource is reset for the new
            // position.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(LayoutRes.emotionItem, parent, false);
            }

            ImageView image = (ImageView) convertView.findViewById(ViewIds.emotionImage);
            EmotionItem item = (EmotionItem) getItem(position);
            image.setImageResource(item.resId);

            return convertView;
        }
    }
}
