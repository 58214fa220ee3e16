/*
 * Inflates the main menu layout and looks up, once, every view the menu wires: the menu button,
 * the cards on the page, and the drawer panel with its close button and entries. The root must be
 * a DrawerLayout, which the holder keeps as drawerLayout. Callers then set their listeners on the
 * final fields.
 */
package drawer;

import android.view.LayoutInflater;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.unseenonline.whatsremoved.statussaver.recoverdeletedmessage.R;

/**
 * The main menu's views (layout activity_app_main_menu): the drawer and the items the menu sets its listeners on.
 */
public final class DrawerHolder {
    /**
     * This is also the inflated root, so it is the view to pass to setContentView.
     */
    public final DrawerLayout drawerLayout;
    public final View menuButton;
    public final View unseenMessages;
    public final View whatsAppStatus;
    public final View businessStatus;
    public final View directMessage;
    public final View settings;
    public final View rateApp;
    public final View shareApp;
    public final View privacyPolicy;
    public final View moreApps;
    public final View drawerPanel;
    public final View drawerClose;
    public final View drawerHome;
    public final View drawerWhatsAppStatus;
    public final View drawerBusinessStatus;
    public final View drawerStatusSaver;
    public final View drawerPrivacyPolicy;
    public final View drawerMoreApps;

    /**
     * Every field is typed as View, so any view type in the layout fits, but a missing id leaves
     * its field null.
     */
    private DrawerHolder(DrawerLayout root) {
        drawerLayout = root;
        menuButton = root.findViewById(R.id.btn_menu);
        unseenMessages = root.findViewById(R.id.card_unseen);
        whatsAppStatus = root.findViewById(R.id.card_status);
        businessStatus = root.findViewById(R.id.card_business);
        directMessage = root.findViewById(R.id.card_direct);
        settings = root.findViewById(R.id.card_settings);
        rateApp = root.findViewById(R.id.card_rate);
        shareApp = root.findViewById(R.id.card_share);
        privacyPolicy = root.findViewById(R.id.card_privacy);
        moreApps = root.findViewById(R.id.card_more);
        drawerPanel = root.findViewById(R.id.nav_panel);
        drawerClose = root.findViewById(R.id.nav_close);
        drawerHome = root.findViewById(R.id.nav_home);
        drawerWhatsAppStatus = root.findViewById(R.id.nav_status);
        drawerBusinessStatus = root.findViewById(R.id.nav_business);
        drawerStatusSaver = root.findViewById(R.id.nav_saver);
        drawerPrivacyPolicy = root.findViewById(R.id.nav_privacy);
        drawerMoreApps = root.findViewById(R.id.nav_more);
    }

    public static DrawerHolder inflate(LayoutInflater inflater) {
        // Inflated with no parent; the cast fails with ClassCastException if the layout's root is
        // not a DrawerLayout.
        return new DrawerHolder((DrawerLayout) inflater.inflate(R.layout.activity_app_main_menu, null, false));
    }
}
