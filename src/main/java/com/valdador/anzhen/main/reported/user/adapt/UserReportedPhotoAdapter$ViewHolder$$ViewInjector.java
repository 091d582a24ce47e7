/*
 * Binds a UserReportedPhotoAdapter.ViewHolder to a row with ButterKnife: inject looks up the
 * image, delete label, relative layout and outer layout by id in the source and casts each into
 * the matching holder field, and reset sets all four back to null. findRequiredView fails when one
 * of the ids is missing, so the row layout must contain all four.
 */
package com.valdador.anzhen.main.reported.user.adapt;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valdador.anzhen.R;

public class UserReportedPhotoAdapter$ViewHolder$$ViewInjector<T extends UserReportedPhotoAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;


    view = (View) finder.findRequiredView(source, R.id.img_image, "field 'imgImage'");
    target.imgImage = finder.castView(view, R.id.img_image, "field 'imgImage'");

    view = (View) finder.findRequiredView(source, R.id.txt_delete, "field 'txtDelete'");
    target.txtDelete = finder.castView(view, R.id.txt_delete, "field 'txtDelete'");

    view = (View) finder.findRequiredView(source, R.id.Rey_item, "field 'ReyItem'");
    target.ReyItem = finder.castView(view, R.id.Rey_item, "field 'ReyItem'");

    view = (View) finder.findRequiredView(source, R.id.LineAll, "field 'LineAll'");
    target.LineAll = finder.castView(view, R.id.LineAll, "field 'LineAll'");
  }

  @Override public void reset(T target) {
    target.imgImage = null;
    target.txtDelete = null;
    target.ReyItem = null;
    target.LineAll = null;
  }
}
