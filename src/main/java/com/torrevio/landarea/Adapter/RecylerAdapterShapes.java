/*
 * Binds a list of ModelShapes to rows inflated from item_shape. onCreateViewHolder inflates a row
 * and caches its image and text views in a ViewHolder, and onBindViewHolder fills them from the
 * shape at that position. The constructor stores the caller's ArrayList itself, and getItemCount
 * reads its size on every call.
 */
package com.torrevio.landarea.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrevio.landarea.Model.ModelShapes;
import com.torrevio.landarea.R;

import java.util.ArrayList;

/**
 * Draws each shape of the home list as a row with its image and name.
 */
public class RecylerAdapterShapes extends RecyclerView.Adapter<RecylerAdapterShapes.ViewHolder> {
    private Context context;
    private ArrayList<ModelShapes> shapes;

    public RecylerAdapterShapes(Context context, ArrayList<ModelShapes> shapes) {
        this.context = context;
        this.shapes = shapes;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_shape, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.imageView.setImageResource(shapes.get(position).getImage());
        holder.nameTextView.setText(shapes.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return shapes.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView nameTextView;

        /**
         * The lookups run once per holder, so binding a recycled row needs no findViewById.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.shapeImageView);
            nameTextView = itemView.findViewById(R.id.shapeNameTextView);
        }
    }
}
