/*
 * Runs as an Android service that, once created, builds and shows a floating menu and tears it
 * down again when the service is destroyed. Item clicks come back to this service, which opens the
 * matching web page through ControlUI, or for the logout type opens a confirmation dialog. The
 * dialog field is shared between showLogoutDialog and onClick, so menu clicks are ignored while
 * that dialog is on screen.
 */
package com.lorlalia.sdk.inner.ui.floatmenu;

import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.view.View;

import com.lorlalia.sdk.inner.platform.ControlUI;
import com.lorlalia.sdk.inner.platform.SdkHub;

public class FloatMenuService extends Service implements View.OnClickListener
{
    private static final String TAG = FloatMenuService.class.getSimpleName();

    private FloatMenu menu;
    /**
     * Holds the most recent logout confirmation dialog; it stays null until the first logout
     * request, and onClick checks it to block menu actions while it is showing.
     */
    AlertDialog dialog=null;

    /**
     * Declares no members, so a bound client receives only a plain Binder and gets no extra
     * methods through it.
     */
    public class LocalBinder extends Binder {

    }
    //注销登陆
    public void showLogoutDialog() {


        Context context = SdkHub.getInstance().getContext();
        // The dialog is built on the context held by SdkHub rather than on this service, and each
        // call replaces the previously stored dialog.
        dialog = new AlertDialog.Builder(context).create();
        dialog.setTitle("提示");
        dialog.setMessage("你确定要注销本账号吗？");

        // Confirm sits on the neutral button and cancel on the positive one; both listeners are
        // handed this service.
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL,"确定", new LogoutConfirmListener(this));

        dialog.setButton(DialogInterface.BUTTON_POSITIVE,"取消",new LogoutCancelListener(this));
        dialog.show();
    }
    /**
     * 显示菜单
     */
    public void showMenu()
    {

        if (null != menu) menu.show();
    }
    /**
     * 隐藏
     */
    public void hideMenu()
    {
        if (null != menu) menu.hide();
    }
    /**
     * 刷新
     */
    public void refreshMenu()
    {
        if (null != menu) menu.refresh();
    }

    /**
     * 释放
     */
    public void releaseMenu()
    {
        // Hides before destroying, and nulling the field turns later show, hide or refresh calls
        // into no-ops, so a repeated release only meets the null checks.
        hideMenu();
        if (null != menu) menu.destroy();
        menu = null;
    }

    @Override
    public IBinder onBind(Intent intent)
    {

        return new LocalBinder();
    }

    @Override
    public void onClick(View v)
    {

        // Clicks from views other than MenuItemView are ignored, as are all clicks while the
        // logout dialog is showing.
        if(v instanceof MenuItemView && (dialog == null ||!dialog.isShowing()))
        {
            MenuItem.TYPE type = ((MenuItemView)v).getMenuItem().getType();

            switch (type) {
                case USER:
                     ControlUI.getInstance().showWeb(this, ControlUI.WEB_TYPE.USER);

                    break;
                case GAME:
                    ControlUI.getInstance().showWeb(this, ControlUI.WEB_TYPE.GAME);

                    break;
                case NEWS:
                    ControlUI.getInstance().showWeb(this, ControlUI.WEB_TYPE.NEWS);

                    break;
                case GIFT:
                    ControlUI.getInstance().showWeb(this, ControlUI.WEB_TYPE.GIFT);

                    break;
                case SERVICE:
                    ControlUI.getInstance().showWeb(this, ControlUI.WEB_TYPE.SERVICE);

                    break;
                // Only asks for confirmation here; what logging out does is left to the dialog's
                // confirm listener.
                case LOGOUT:

                    showLogoutDialog();
                    break;
                default:
                    break;
            }


        }
    }
    @Override
    public void onCreate()
    {
        super.onCreate();
        //菜单
        menu = new FloatMenu.FloatMenuBuilder(this)
                 .addItem(MenuItem.TYPE.USER, this)   //新建menuItem，参数为menuItem类型（NEWS、GIFT），和点击监听事件
                 .addItem(MenuItem.TYPE.GAME, this)
                 .addItem(MenuItem.TYPE.NEWS, this)
                 .addItem(MenuItem.TYPE.GIFT, this)
                 .addItem(MenuItem.TYPE.SERVICE, this)
                 .build();
        // The five items added above all report their clicks to this service's onClick; the menu
        // is made focusable and shown as soon as the service is created.
        menu.setFocusable(true);
        menu.show();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Releasing here removes the floating menu whenever the service stops, so it does not
        // outlive the service.
        releaseMenu();
    }
}
