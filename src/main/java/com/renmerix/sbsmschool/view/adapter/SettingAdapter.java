/*
 * Fills a RecyclerView with the settings rows. Row names are read once from a string-array
 * resource in the constructor, and icons come from a parallel drawable array at the same index.
 * Each bind sets the text and icon, shows the notification switch only on the first row with its
 * state restored from the saved "notification" value, and wires two callbacks. Switch toggles go
 * to the NotificationSwitchClickListener, and row taps go to the SettingsItemClickListener with
 * the row position; both listeners are supplied through the setters.
 */
package com.renmerix.sbsmschool.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmerix.sbsmschool.R;
import com.renmerix.sbsmschool.interfaces.NotificationSwitchClickListener;
import com.renmerix.sbsmschool.interfaces.SettingsItemClickListener;
import com.renmerix.sbsmschool.utils.Singleton;
import com.suke.widget.SwitchButton;

import java.util.Arrays;
import java.util.List;

/**
 * Settings list adapter. Row names come from the setting_items_array string resource, and row
 * icons come from settingItemsIconList at the same position.
 */
public class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.SettingsViewHolder> {
    Context context;
    SettingsItemClickListener settingsItemClickListener;
    List<String> settingItemList;
    NotificationSwitchClickListener notificationSwitchClickListener;

    /**
     * Indexed by row position, so entry i must be the icon for the i-th string in
     * setting_items_array.
     */
    int[] settingItemsIconList={R.drawable.notificaton_settings_icon,R.drawable.terms_aand_cond_icon,R.drawable.contact_us_icon,R.drawable.privacy_policy_icon,R.drawable.terms_aand_cond_icon,R.drawable.contact_us_icon,R.drawable.share_app_icon,R.drawable.privacy_policy_icon,R.drawable.terms_aand_cond_icon,R.drawable.contact_us_icon,R.drawable.logout_icon};


    public SettingAdapter(Context context ){
        this.context=context;
        // The row list is fixed-size and built once, so the row count follows the resource and not
        // later changes.
        settingItemList=Arrays.asList(context.getResources().getStringArray(R.array.setting_items_array));
    }



    @Override
    @NonNull
    public SettingAdapter.SettingsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.settings_item,parent,false);
        return new SettingsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SettingAdapter.SettingsViewHolder holder, final int position) {
        holder.settingItemName.setText(settingItemList.get(position));
        holder.settingItemIcon.setImageDrawable(context.getResources().getDrawable(settingItemsIconList[position]));
        // Only the Notifications row shows the switch, set to the saved choice (on by default).
        holder.switchButton.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // Only the exact string "false" unchecks it; a missing value or any other text leaves it
        // checked.
        holder.switchButton.setChecked(!"false".equals(Singleton.getInstance().getValue(context, "notification")));
        holder.switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Only the fact of a change is passed on; isChecked is not forwarded.
                notificationSwitchClickListener.onClickNotificationSwitch();
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time; position 0 is the Notifications row.
                settingsItemClickListener.onClickSettingsItem(position);

            }
        });

    }

    @Override
    public int getItemCount() {
        return settingItemList.size();
    }
    public void setNotificationSwitchClickListener(NotificationSwitchClickListener listener){
        this.notificationSwitchClickListener=listener;
    }


    public void setOnSettingsItemClickListener(SettingsItemClickListener settingsItemClickListener){
        this.settingsItemClickListener=settingsItemClickListener;
    }

    /**
     * Its three view fields are filled by ButterKnife.bind in the constructor through
     * SettingAdapter$SettingsViewHolder_ViewBinding.
     */
    public class SettingsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.settingItemName) TextView settingItemName;
        @BindView(R.id.settingItemIcon) ImageView settingItemIcon;
        @BindView(R.id.switch_button) SwitchButton switchButton;

        public SettingsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);



        }
    }
}
