/*
 * A bottom sheet fragment that inflates the infoo layout and, once its activity exists, clears the
 * background of the view that holds it. MainActivity makes and shows a new instance each time its
 * info button is tapped.
 */
package com.bravovel.wargerannew;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ExampleBottomSheetDialog2 extends BottomSheetDialogFragment {

    private BottomSheetListener mListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.infoo, container, false);


    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // make the sheet's container transparent so the layout's own background shows
        View bottomSheet = (View) getView().getParent();
        bottomSheet.setBackgroundColor(Color.TRANSPARENT);
    }




    public interface BottomSheetListener {

    }


}
