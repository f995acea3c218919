/*
 * Supplies CategoryClass entries to an adapter-backed list view, binding each entry's icon
 * resource and title into a custom_category_item row. The list given to the constructor is read
 * directly on every call, so the count and the rows follow its current contents.
 */
package org.renrerix.belajarpidato;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class CategoryAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<CategoryClass> categoryClasses;
    private LayoutInflater layoutInflater;

    public CategoryAdapter(Context context, ArrayList<CategoryClass> categoryClasses) {
        this.context = context;
        this.categoryClasses = categoryClasses;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Leaves every field null, so only the two-argument constructor yields an adapter that can
     * report a count or build rows.
     */
    public CategoryAdapter() {
        // empty constructor
    }

    @Override
    public int getCount() {
        return categoryClasses.size();
    }

    @Override
    public Object getItem(int position) {
        return categoryClasses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null){
            // A row is inflated only when no recycled view is offered; attachToRoot is false
            // because the parent adds the returned view itself.
            convertView = this.layoutInflater.inflate(R.layout.custom_category_item, parent, false);
        }

        ImageView category_icon = convertView.findViewById(R.id.category_icon);
        TextView category_title = convertView.findViewById(R.id.category_title);
        CategoryClass item = this.categoryClasses.get(position);
        category_icon.setImageResource(item.getIcon());
        category_title.setText(item.getTitle());

        return convertView;
    }

}
