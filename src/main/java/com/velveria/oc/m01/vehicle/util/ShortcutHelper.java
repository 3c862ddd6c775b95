/*
 * Publishes the app's launcher shortcuts through the androidx shortcut compat library. Each
 * ShortcutModel is checked by validateShortcut first, and only an empty result lets addShortcut2
 * build and push it. addDefaultShortcuts creates four fixed shortcuts whose intents all open the
 * home activity, tagged with the resource id of the chosen shortcut. removeAllShortcuts clears the
 * dynamic shortcuts again.
 */
package com.velveria.oc.m01.vehicle.util;

import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.jalsania.base.base.BaseApplication;
import com.velveria.car.entity.model.ShortcutModel;
import com.velveria.oc.m01.common.util.ActivityNames;
import com.velveria.oc.m01.vehicle.R;
import logging3.AppLogger;

/**
 * 快捷方式入口
 */
public class ShortcutHelper {

    /**
     * Tag passed to AppLogger for the validation errors logged below.
     */
    private static final String TAG = "k";


    private ShortcutHelper() {
    }

    /**
     * 添加单个动态快捷方式，参数无效时只打印日志
     */
    public static void addShortcut2(ShortcutModel model) {

        // validateShortcut returns "" for a valid model and the first failing check's message
        // otherwise. It runs a second time only to build the log text. A valid model is pushed as
        // a dynamic shortcut keyed by its id, so pushing the same id again updates that shortcut
        // rather than adding another.
        if (!TextUtils.isEmpty(validateShortcut(model))) {
            AppLogger.error(TAG, "addShortcut() params invalid , " + validateShortcut(model));
            return;
        }

        //初始化对象
        ShortcutInfoCompat pinShortcutInfo =
                new ShortcutInfoCompat.Builder(BaseApplication.getInstance(), model.getId())
                        .setShortLabel(model.getShortLabel())
                        .setLongLabel(model.getLongLabel())
                        .setIcon(IconCompat.createWithResource(BaseApplication.getInstance(), model.getIcon()))
                        // 设置快捷方式的Intent，
                        .setIntent(model.getIntent()).build();

        // 调用shortcutManager的pushDynamicShortcut方法，第一个参数为当前上下文，第二个参数就是我们刚创建的快捷方式对象
        ShortcutManagerCompat.pushDynamicShortcut(BaseApplication.getInstance(), pinShortcutInfo);
    }

    /**
     * 添加默认的 SHORTCUT 快捷方式
     */
    public static void addDefaultShortcuts() {

        // 向 Launcher 添加车控快捷方式入口
        ShortcutModel shortcutModelLock = new ShortcutModel(buildShortcutIntent(R.id.shortcut_lock_id),
                String.valueOf(R.id.shortcut_lock_id), BaseApplication.getInstance().getString(R.string.shortcut_lock_short_label),
                BaseApplication.getInstance().getString(R.string.shortcut_lock_long_label),
                R.drawable.shortcut_icon_lock);

        // 向 Launcher 添加车控快捷方式入口
        ShortcutModel shortcutModelWindow = new ShortcutModel(buildShortcutIntent(R.id.shortcut_window_id),
                String.valueOf(R.id.shortcut_window_id), BaseApplication.getInstance().getString(R.string.shortcut_window_short_label),
                BaseApplication.getInstance().getString(R.string.shortcut_window_long_label),
                R.drawable.shortcut_icon_window);

        // 向 Launcher 添加车控快捷方式入口
        ShortcutModel shortcutModelWhistle = new ShortcutModel(buildShortcutIntent(R.id.shortcut_whistle_id),
                String.valueOf(R.id.shortcut_whistle_id), BaseApplication.getInstance().getString(R.string.shortcut_whistle_short_label),
                BaseApplication.getInstance().getString(R.string.shortcut_whistle_long_label),
                R.drawable.shortcut_icon_whistle);

        // 向 Launcher 添加车控快捷方式入口
        ShortcutModel shortcutTemperature = new ShortcutModel(buildShortcutIntent(R.id.shortcut_temperature_id),
                String.valueOf(R.id.shortcut_temperature_id), BaseApplication.getInstance().getString(R.string.shortcut_temperature_short_label),
                BaseApplication.getInstance().getString(R.string.shortcut_temperature_long_label),
                R.drawable.shortcut_icon_temperature);

        // All four go through the same validation. One that fails, for example because a label
        // string is empty, is only logged and does not stop the others.
        addShortcut2(shortcutModelLock);
        addShortcut2(shortcutModelWindow);
        addShortcut2(shortcutModelWhistle);
        addShortcut2(shortcutTemperature);
    }

    /**
     * The shortcut id is String.valueOf of the same resource id, so the shortcut's id and its
     * "shortcut_key" extra name the same shortcut: one as text, the other as an int.
     */
    private static Intent buildShortcutIntent(int id) {
        // 点击快捷方式之后的处理
        Intent intent = new Intent("");
        // An explicit component inside this package, so the intent always reaches the home
        // activity and the empty action plays no part in routing. The action still has to be
        // non-null to pass validateShortcut.
        ComponentName componentName = new ComponentName(BaseApplication.getInstance().getPackageName(),
                ActivityNames.getHomeActivityName());
        intent.setComponent(componentName);
        // 仅用作标识，说明是快捷方式
        intent.putExtra("intent_business_key", "shortcut");
        // The int resource id lets the home activity tell which of the four shortcuts was tapped.
        intent.putExtra("shortcut_key", id);
        return intent;
    }

    /**
     * Checks run in a fixed order and only the first failure is reported. An icon of 0 is rejected
     * because 0 is never a valid resource id.
     */
    private static String validateShortcut(ShortcutModel shortcutModel) {
        if (shortcutModel == null) {
            return "shortcutModel is null";
        }
        if (shortcutModel.getIntent() == null) {
            return "shortcutModel.getIntent() is null";
        }
        if (shortcutModel.getIntent().getAction() == null) {
            return "shortcutModel.getIntent().getAction() is null";
        }
        if (TextUtils.isEmpty(shortcutModel.getId())) {
            return "shortcutModel.getId() is empty";
        }
        if (TextUtils.isEmpty(shortcutModel.getShortLabel())) {
            return "shortcutModel.getShortLabel() is empty";
        }
        if (TextUtils.isEmpty(shortcutModel.getLongLabel())) {
            return "shortcutModel.getLongLabel() is empty";
        }
        if (shortcutModel.getIcon() == 0) {
            return "shortcutModel.getIcon() is invalid";
        }
        return "";
    }

    /**
     * 清除全部快捷方式
     */
    public static void removeAllShortcuts() {
        // Only dynamic shortcuts are removed, so this undoes what addShortcut2 pushed.
        ShortcutManagerCompat.removeAllDynamicShortcuts(BaseApplication.getInstance());
    }

}
