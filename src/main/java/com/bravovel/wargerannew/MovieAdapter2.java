/*
 * Binds Movie records the same way as MovieAdapter, but into rows inflated from single_item22.
 * Each row shows english, kurdish, the date, instagram and jor. Its copy button copies english and
 * kurdish plus a signature line, switches to the copied icon and shows a toast.
 */
package com.bravovel.wargerannew;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class MovieAdapter2 extends RecyclerView.Adapter<MovieAdapter2.ViewHolder>
{
    /**
     * The list is kept by reference. getItemCount and onBindViewHolder read it directly, so
     * changes to it show only after the adapter is notified.
     */
    private List<Movie> list;
    private Context context;

    public MovieAdapter2(Context context,List<Movie> list)
    {
        this.context=context;
        this.list=list;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(context).inflate(R.layout.single_item22,viewGroup,false);
        return  new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position)
    {

        // The listener set below keeps this record. Rebinding the row replaces that listener, so a
        // tap copies the row's current record and not an earlier one.
        final Movie movie = list.get(position);


        viewHolder.english.setText(movie.getEnglish());
        viewHolder.kurdish.setText(movie.getKurdish());
        viewHolder.date.setText(movie.getDate());
        viewHolder.instagram.setText(movie.getInstagram());
        viewHolder.jor.setText(movie.getJor());
        // A recycled row starts with the uncopied icon again.
        viewHolder.copy_bka.setBackground(context.getResources().getDrawable(R.drawable.ic_copy));




        viewHolder.copy_bka.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                viewHolder.copy_bka.setBackground(context.getResources().getDrawable(R.drawable.ic_copy2));

                ClipboardManager clipboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Example: english Hello and kurdish Slaw are copied as Hello, a newline, Slaw,
                // three newlines, then the signature line.
                ClipData clip = ClipData.newPlainText("text",movie.getEnglish()+"\n"+ movie.getKurdish()+"\n\n\nPeshgram | پێشگرام");
                clipboard.setPrimaryClip(clip);

                Toast.makeText(context, "هاتە کۆپی کرن ئەڤ پۆستە", Toast.LENGTH_LONG).show();
            }
        });



    }

    @Override
    public int getItemCount() {
        return list.size();
    }




    /**
     * Finds the six row views once per inflated layout, so later binds can reuse them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        public TextView english;
        public TextView kurdish;
        public TextView date;
        public TextView instagram;
        public TextView jor;
        public TextView copy_bka;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            english=itemView.findViewById(R.id.english);
            kurdish=itemView.findViewById(R.id.kurdish) ;
            date=itemView.findViewById(R.id.datenoka);
            instagram=itemView.findViewById(R.id.instagram);
            jor=itemView.findViewById(R.id.jor);
            copy_bka=itemView.findViewById(R.id.copy_bka);




        }

    }



}
