/*
 * A RecyclerView adapter that shows Movie records in single_item rows and fills five text views
 * from each record's getters. A row's copy button puts the record's english and kurdish text,
 * followed by a fixed signature line, on the clipboard. It also switches the button to the copied
 * icon and shows a toast.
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

public class MovieAdapter extends RecyclerView.Adapter<MovieAdapter.ViewHolder>
{
    /**
     * This is the same list object that was passed in. The item count and binding read it
     * directly, so changes show only after the adapter is notified.
     */
    private List<Movie> list;
    private Context context;

    public MovieAdapter(Context context,List<Movie> list)
    {
        this.context=context;
        this.list=list;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(context).inflate(R.layout.single_item,viewGroup,false);
        return  new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position)
    {

        // The click listener captures this record. Each bind sets a new listener, so a tap always
        // copies the record that the row currently shows.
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
                // Example: english Hello and kurdish Slaw give Hello, a newline, Slaw, three
                // newlines, then the signature line.
                ClipData clip = ClipData.newPlainText("text",movie.getEnglish()+"\n"+movie.getKurdish()+"\n\n\nPeshgram | پێشگرام");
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
 * Looks up the row's six views once per inflated layout, so binding doesn't search the view tree
 * again. copy_bka is a TextView that serves as the copy button.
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
