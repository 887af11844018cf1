/*
 * An adapter that lists Movie records in single_item33 rows showing only the instagram and total
 * fields. Tapping the instagram text copies that text alone to the clipboard and tints it with the
 * vakri colour. It turns the text black again 1.5 seconds later and shows a toast.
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

public class MovieAdapter3 extends RecyclerView.Adapter<MovieAdapter3.ViewHolder>
{
    private List<Movie> list;
    private Context context;

    public MovieAdapter3(Context context,List<Movie> list)
    {
        this.context=context;
        this.list=list;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(context).inflate(R.layout.single_item33,viewGroup,false);
        return  new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position)
    {

        final Movie movie = list.get(position);


        viewHolder.instagram.setText(movie.getInstagram());
        viewHolder.total.setText(movie.getTotal());


       // Each bind replaces this listener, so a tap copies the instagram value of the record the
       // row currently shows.
       viewHolder.instagram.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               viewHolder.instagram.setTextColor(context.getResources().getColor(R.color.vakri));

               // restore the normal text colour after a short highlight
               viewHolder.instagram.postDelayed(new Runnable() {
                   @Override
                   public void run() {
                       viewHolder.instagram.setTextColor(context.getResources().getColor(android.R.color.black));
                   }
               }, 1500L);
               ClipboardManager clipboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
               ClipData clip = ClipData.newPlainText("text", movie.getInstagram());
               clipboard.setPrimaryClip(clip);

               Toast.makeText(context, "\u0647\u0627\u062a\u06d5 \u06a9\u06c6\u067e\u06cc\u06a9\u0631\u0646 \u0644 \u0626\u06cc\u0646\u0633\u062a\u0627\u06af\u0631\u0627\u0645\u06cc \u0633\u06ce\u0631\u0686 \u0628\u06a9\u06d5",Toast.LENGTH_LONG).show();

           }
       });



    }

    @Override
    public int getItemCount() {
        return list.size();
    }




/**
 * Holds the row's instagram and total views, found once when the row is inflated.
 */
public class ViewHolder extends RecyclerView.ViewHolder
{

   public TextView instagram;
   public TextView total;


    public ViewHolder(@NonNull View itemView) {
        super(itemView);


        instagram=itemView.findViewById(R.id.instagram);
        total=itemView.findViewById(R.id.total);


    }

}
}
