package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for FlycoTabLayout's CommonTabLayout (com.flyco.tablayout, not served here): a tab row
 * without a pager, built from CustomTabEntity items (title, and an icon above it when the entity
 * gives one).
 */
public class CommonTabLayout extends TabStrip {
    private List<CustomTabEntity> entities = new ArrayList<>();

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        entities = new ArrayList<>(tabEntities);
        List<String> texts = new ArrayList<>();
        for (CustomTabEntity entity : entities) texts.add(entity.getTabTitle());
        setTabs(texts);
    }

    @Override
    void styleTab(TextView title, int position, boolean selected) {
        super.styleTab(title, position, selected);
        CustomTabEntity entity = entities.get(position);
        int icon = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
        title.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
    }
}
