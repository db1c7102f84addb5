/*
 * A compound view that inflates team_arch_item_view into itself and shows either one team member's
 * card or an empty placeholder. Both constructors run init, which caches the child views. bindData
 * fills the card and shows main_ll, while emptyView hides the card and shows empty_ll, so
 * whichever was called last decides which half is visible.
 */
package com.work.mine.team;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.work.mine.R;
import com.work.mine.entity.TeamItem;
import com.work.mine.utils.Utils;

public class TeamArchItemView extends FrameLayout {
  public TextView tv1, tv2, tv3, tv4, tv_phone, effective;
  public ImageView img1;
  public LinearLayout empty_ll, main_ll;
  public TeamArchItemView(@NonNull Context context) {
    // Passes a null attribute set, which is what inflation from code supplies instead of XML.
    super(context, null);
    init(context);
  }

  public TeamArchItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
      init(context);
  }
  private void init(Context context) {
    // Inflating with this view as the root attaches the layout as its child, so the lookups below
    // search the attached layout.
    View view = LayoutInflater.from(context).inflate(R.layout.team_arch_item_view, this);
    tv1 = view.findViewById(R.id.tv1);
    tv2 = view.findViewById(R.id.tv2);
    tv3 = view.findViewById(R.id.tv3);
    tv4 = view.findViewById(R.id.tv4);
    img1 = view.findViewById(R.id.img1);
    tv_phone = view.findViewById(R.id.tv_phone);
    effective = view.findViewById(R.id.effective);
    empty_ll = view.findViewById(R.id.empty_ll);
    main_ll = view.findViewById(R.id.main_ll);
  }

  public void bindData(TeamItem item) {
    main_ll.setVisibility(VISIBLE);
    empty_ll.setVisibility(GONE);
    tv1.setText(item.getNickname());
    // Switching on a String needs getViplevel to be non-null, or the switch throws. The values "1"
    // to "4" each pick their own icon, and any other string, such as "0" or "5", gets the generic
    // vip icon.
    switch (item.getViplevel()) {
      case "1":
        img1.setImageResource(R.mipmap.vip1);
        break;
      case "2":
        img1.setImageResource(R.mipmap.vip2);
        break;
      case "3":
        img1.setImageResource(R.mipmap.vip3);
        break;
      case "4":
        img1.setImageResource(R.mipmap.vip4);
        break;
      default:
        img1.setImageResource(R.mipmap.vip);
        break;
    }
    tv_phone.setText(Utils.hidePhoneNo(item.getPhone()));
    // For example, a starpower of 12 shows as "12 TH", and a level of 3 shows as "3层".
    tv2.setText(item.getStarpower() + " TH");
    tv3.setText(item.getLevel() + "层");
    tv4.setText(item.getCreatetime());
    // Only the exact string "1" shows the badge; INVISIBLE rather than GONE keeps the badge's
    // space, so the row layout does not shift.
    if("1".equals(item.getEffective())){
      effective.setVisibility(VISIBLE);
    }else {
      effective.setVisibility(INVISIBLE);
    }
  }

  public void emptyView(){
    main_ll.setVisibility(GONE);
    empty_ll.setVisibility(VISIBLE);
  }
}
