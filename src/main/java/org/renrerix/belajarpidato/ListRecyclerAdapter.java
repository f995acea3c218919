/*
 * Displays speech entries in a RecyclerView, inflating the given item layout for each row and
 * showing its title plus a description cut to at most 20 characters. Each bind installs a callback
 * on the row's holder. The holder passes item-view clicks to that callback with the row's adapter
 * position. The callback then opens DetailDescriptionActivity with a new copy of that entry under
 * the "detail" extra.
 */
package org.renrerix.belajarpidato;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class ListRecyclerAdapter extends RecyclerView.Adapter<ListRecyclerAdapter.ViewHolder>{

    private Context context;
    private int listItemLayout;
    private ArrayList<DetailDescriptionClass> itemlist;

    public ListRecyclerAdapter(Context context, int layoutId, ArrayList<DetailDescriptionClass> itemlist) {
        this.context = context;
        this.listItemLayout = layoutId;
        this.itemlist = itemlist;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(listItemLayout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {
        final String judulPidato = itemlist.get(i).getJudul();
        final String deskripsiPidato = itemlist.get(i).getDeskripsi();

        viewHolder.judul.setText(judulPidato);
        // A 25-character description shows only characters 0 to 19, while one of 20 or fewer shows
        // whole; a null description would throw here.
        if(deskripsiPidato.length()>20){
            viewHolder.deskripsi.setText(deskripsiPidato.substring(0,20));
        }else{
            viewHolder.deskripsi.setText(deskripsiPidato);
        }
        // The callback is replaced on every bind, so a recycled holder reports to the latest one,
        // and the position comes from the click rather than from i.
        viewHolder.setOnClickCallBack(new OnClickCallBack() {
            @Override
            public void onClickListener(int position) {
                Intent intent = new Intent(context, DetailDescriptionActivity.class);
                intent.putExtra("detail", new DetailDescriptionClass(itemlist.get(position).getId(), itemlist.get(position).getKategori(), itemlist.get(position).getJudul(), itemlist.get(position).getDeskripsi()));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return itemlist == null ? 0 : itemlist.size();
    }

    public interface OnClickCallBack{
        void onClickListener(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        OnClickCallBack onClickCallBack;
        TextView judul, deskripsi;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            judul = itemView.findViewById(R.id.judul);
            deskripsi = itemView.findViewById(R.id.deskripsi);
            itemView.setOnClickListener(this);
        }

        public void setOnClickCallBack(OnClickCallBack onClickCallBack){
            this.onClickCallBack = onClickCallBack;
        }

        @Override
        public void onClick(View v) {
            // The adapter position is read when the row is clicked, not when it was bound.
            onClickCallBack.onClickListener(getAdapterPosition());
        }
    }
}
