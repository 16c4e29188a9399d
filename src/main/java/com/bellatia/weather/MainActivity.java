/*
 * Shows the weather map screen. It first checks the network, the location permission and the
 * location service. When they hold, it builds the map, search bar, side menu and info panel.
 * Otherwise it shows an error screen whose button deals with the missing condition. setupViews is
 * the central step and runs again from the provider-change receiver and from the permission
 * result, so it reassigns every view field on each successful pass. Weather comes from a typed
 * city name, the saved last place, or a first location fix turned into a name; each path ends in
 * loadWeather, which hands WeatherFetcher to a background thread whose WeatherUiUpdater writes
 * into the public view fields and googleMap.
 */
package com.bellatia.weather;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import app.resources.ColorRes;
import app.resources.DrawableRes;
import app.resources.IdResources;
import app.resources.LayoutResources;
import app.resources.SettingsItemCallback;
import app.resources.SettingsItemClickListener;
import app.resources.StringResources;
import app.dialog.ActivityFinishListener;
import app.dialog.AdLoadedListener;
import app.dialog.DialogDismissListener;
import app.dialog.ExitAppClickListener;
import app.menu.MenuAdapter;
import app.menu.model.MenuItem;
import app.main.listeners.MapDragListener;
import app.main.listeners.SearchKeyListener;
import common.ui.util.AppUtils;

import com.bellatia.weather.views.CustomMapFragment;
import com.bellatia.weather.views.SlidingUpPanelLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MainActivity extends FragmentActivity implements View.OnClickListener, LocationListener {

    /**
     * Self-reference passed to the AppUtils helpers and read by WeatherFetcher to reach
     * runOnUiThread; inside anonymous classes it saves writing MainActivity.this.
     */
    public final Activity activity = this;
    public DrawerLayout drawer;
    public SlidingUpPanelLayout slidingPanel;
    public ImageView searchButton;
    public EditText searchField;
    public CustomMapFragment mapFragment;
    /**
     * Null until onMapReady runs; onLocationChanged and WeatherUiUpdater move its camera, so both
     * depend on the map callback having fired first.
     */
    public GoogleMap googleMap;
    /**
     * Set by the first location fix and again by every weather result loaded with updateMap true;
     * while it is null, onLocationChanged accepts the next fix.
     */
    public LatLng currentLatLng;
    /**
     * Stays null when onCreate finishes early for lack of network, because creation happens after
     * that return.
     */
    public InterstitialAd interstitialAd;

    /**
     * These info-panel views are assigned only in the successful branch of setupViews, so they are
     * null while the error screen is showing.
     */
    public TextView cityText;
    public TextView updatedText;
    public TextView iconText;
    public TextView descriptionText;
    public TextView temperatureText;
    public TextView humidityText;
    public TextView pressureText;
    public TextView windSpeedText;
    public TextView sunriseText;
    public TextView sunsetText;
    public TextView latitudeText;
    public TextView longitudeText;

    public BroadcastReceiver mLocationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Acts only when the location service is now on and the error overlay is visible, that
            // is when the last setupViews took its error branch; a working screen is not rebuilt
            // on every provider change. setupViews may still land on the error screen if
            // permissions are missing.
            if (!AppUtils.isLocationEnabled(activity) || findViewById(R.id.error).getVisibility() != View.VISIBLE)
                return;
            setupViews();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without network the activity shows a message and closes before any layout, receiver or
        // ad exists, which is why onDestroy guards its unregisterReceiver call.
        if (!AppUtils.isNetworkAvailable(activity)) {
            AppUtils.showNoInternetMessage(activity);
            finish();
            return;
        }
        // A saved colour of 0 counts as no theme chosen yet, so the three theme preferences
        // receive defaults once, on first launch.
        if (AppUtils.getAppColor(activity) == 0) {
            // Initialiser les préférences du thème
            AppUtils.saveInt(activity, "appTheme", 1);
            AppUtils.saveInt(activity, "appColor", Color.parseColor("#00a2e4"));
            AppUtils.saveInt(activity, "appDefaultColor", Color.parseColor("#00a2e4"));
        }
        // Activer le mode plein écran
        if (AppUtils.isFullScreen(activity))
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Activer la barre de statut avec une couleur personnalisée (Si Lollipop ou plus récent)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (AppUtils.isLightTheme(activity)) {
                // Light theme gives a white status bar plus the light-status-bar flag so its icons
                // are drawn dark and stay visible; the dark theme uses the app colour instead.
                window.setStatusBarColor(
                        !AppUtils.isLightTheme(activity) ? AppUtils.getAppColor(activity)
                                : Color.WHITE
                );
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                window.setStatusBarColor(
                        !AppUtils.isLightTheme(activity) ? AppUtils.getAppColor(activity)
                                : Color.WHITE
                );
            }
        }
        // The layout must be in place before setupViews, which looks up every view by id.
        setContentView(R.layout.activity_main);
        setupViews();
        // PROVIDERS_CHANGED_ACTION fires when a location provider is switched on or off, so
        // turning the service on from the error screen reruns setupViews through
        // mLocationReceiver.
        registerReceiver(mLocationReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
        // The interstitial is loaded once, here, and shown with the exit dialog.
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(getString(StringResources.adsIdInterstitial));
        // loadAd returns at once and loads in the background; onKeyUp checks isLoaded before
        // showing it.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Since && binds tighter than ||, the test reads: below Android M only the location service
     * must be on; otherwise both coarse and fine permissions must be granted and the service on.
     * Each successful call reassigns the fields, replaces the listeners and adapter, and requests
     * the map again.
     */
    public final void setupViews() {
        // L'interface utilisateur a besoin de l'autorisation de localisation
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && AppUtils.isLocationEnabled(activity)
                || ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && AppUtils.isLocationEnabled(activity)) {
            // Hides the overlay that the error branch shows; mLocationReceiver reads this
            // visibility to decide whether to rebuild.
            findViewById(R.id.error).setVisibility(View.GONE);
            // Vue de la barre
            drawer = findViewById(R.id.drawerLayout);
            slidingPanel = findViewById(R.id.slidingLayout);
            searchButton = findViewById(R.id.ivRight);
            searchField = findViewById(R.id.et);
            // Vue des cartes
            mapFragment = (CustomMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
            // Vue de la fenêtre d'information
            cityText = findViewById(R.id.tvCity);
            updatedText = findViewById(R.id.tvUpdated);
            iconText = findViewById(R.id.tvIcon);
            descriptionText = findViewById(R.id.tvDescription);
            temperatureText = findViewById(R.id.tvTempInfo);
            humidityText = findViewById(R.id.tvHumiInfo);
            pressureText = findViewById(R.id.tvPressureInfo);
            windSpeedText = findViewById(R.id.tvWindSpeedInfo);
            sunriseText = findViewById(R.id.tvSunriseTimeInfo);
            sunsetText = findViewById(R.id.tvSunsetTimeInfo);
            latitudeText = findViewById(R.id.tvLatitudeInfo);
            longitudeText = findViewById(R.id.tvLongitudeInfo);
            // The condition strings that WeatherUiUpdater writes into iconText are drawn with this
            // bundled font.
            iconText.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/weather.ttf"));
            ((ImageView) findViewById(R.id.ivOnMap)).setColorFilter(AppUtils.getColor(activity, R.color.red), PorterDuff.Mode.SRC_IN);
            // Appliquer le theme
            applyTheme();
            // Définir les auditeurs
            findViewById(R.id.ivLeft).setOnClickListener(this);
            // Both ivLeft and the search button go to onClick, which tells them apart by view id.
            searchButton.setOnClickListener(this);
            // container is a member of CustomMapFragment; map drags are routed to MapDragListener.
            mapFragment.container
                    .setOnDragListener(new MapDragListener(
                            this));
            searchField.setOnKeyListener(new SearchKeyListener(
                    this));
            // Vue du panneau gauche
            View leftPanel = findViewById(R.id.layoutLeft);
            View header = findViewById(R.id.header);
            // Wraps this activity for SettingsItemClickListener, which receives it with the menu
            // list and adapter below.
            SettingsHost settingsHost = new SettingsHost(this);
            AppUtils.setupLeftPanel(this, leftPanel);
            ArrayList<MenuItem> menuItems = new ArrayList<>();
            menuItems.add(new MenuItem(0, AppUtils.getAppName(this), "", true, false, false, false));
            menuItems.add(new MenuItem(DrawableRes.ic_heart, getString(StringResources.selectTheme), "", false, false, false, false));
            menuItems.add(new MenuItem(DrawableRes.ic_color, getString(StringResources.selectColor), "", false, false, false, false));
            // The full-screen and confirm-exit entries take their last argument from the saved
            // settings, so each rebuild shows the current values.
            menuItems.add(new MenuItem(DrawableRes.ic_fit_on, getString(StringResources.fullScreen), "", false, false, true, AppUtils.isFullScreen(this)));
            menuItems.add(new MenuItem(DrawableRes.ic_power, getString(StringResources.confirmExit), "", false, false, true, AppUtils.isConfirmExit(this)));
            menuItems.add(new MenuItem(DrawableRes.ic_star, getString(StringResources.rateApp), "", false, false, false, false));
            menuItems.add(new MenuItem(DrawableRes.ic_share, getString(StringResources.shareApp), "", false, false, false, false));
            menuItems.add(new MenuItem(0, getString(StringResources.fromDeveloper), "", true, false, false, false));
            menuItems.add(new MenuItem(DrawableRes.ic_download, getString(StringResources.moreApps), "", false, false, false, false));
            menuItems.add(new MenuItem(DrawableRes.ic_email, getString(StringResources.contactUs), "", false, false, false, false));
            MenuAdapter menuAdapter = new MenuAdapter(this, menuItems);
            // Found by resource name at run time inside leftPanel rather than through a generated
            // id constant.
            ListView menuList = leftPanel.findViewById(getResources().getIdentifier("lvLeft", "id", getPackageName()));
            menuList.setAdapter(menuAdapter);
            String developerID = "ExampleStudio";
            menuList.setOnItemClickListener(new SettingsItemClickListener(menuItems, this, drawer, new MainSettingsCallback(this),
                    menuAdapter, header, leftPanel, settingsHost, developerID));
            // Obtenir la carte
            ((SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.map))
                    .getMapAsync(new OnMapReadyCallback() {
                        @Override
                        public void onMapReady(GoogleMap googleMap) {
                            // The callback runs once the map is ready, which can be after
                            // setupViews has returned; storing the map here is what lets
                            // onLocationChanged and WeatherUiUpdater move its camera.
                            MainActivity.this.googleMap = googleMap;
                            // Afficher le bouton "Obtenir un emplacement", car nous avons la carte prête
                            googleMap.setMyLocationEnabled(true);
                            // Définir le type de carte
                            int mapID = AppUtils.getInt(activity, "mapStyle", 1);
                            // Passes the saved mapStyle, default 1, unchanged to setMapType for
                            // values 1 to 4; any other value leaves the map's own default type.
                            switch(mapID) {
                                case 1:
                                    googleMap.setMapType(1);
                                    break;
                                case 2:
                                    googleMap.setMapType(2);
                                    break;
                                case 3:
                                    googleMap.setMapType(3);
                                    break;
                                case 4:
                                    googleMap.setMapType(4);
                                    break;
                            }
                            // currentLocation is the place name WeatherUiUpdater saved after the
                            // last successful load; with none saved, the device position is used
                            // instead.
                            if (AppUtils.isEmpty(activity.getSharedPreferences(activity.getPackageName(),
                                    Context.MODE_PRIVATE).getString("currentLocation", ""))) {
                                // Vérifier si la localisation est disponible
                                Location location = null;
                                // Obtenir la localisation la plus précise connue
                                LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
                                // Only enabled providers are asked, and a provider with no cached
                                // fix returns null and is skipped.
                                List<String> providers = locationManager.getProviders(true);
                                for (String provider : providers) {
                                    Location l = locationManager.getLastKnownLocation(provider);
                                    if (l == null)
                                        continue;
                                    // Smaller accuracy means a tighter radius in metres, so with
                                    // GPS at 12 m and network at 40 m the GPS fix is kept.
                                    if (location == null || l.getAccuracy() < location.getAccuracy())
                                        location = l;
                                }
                                // Afficher la localisation actuelle sur la carte
                                if (location != null) {
                                    // Called directly rather than waiting for updates; it centres
                                    // the camera and starts reverse geocoding.
                                    onLocationChanged(location);
                                } else {
                                    AppUtils.handleMissingLocation(activity);
                                }
                            } else {
                                // updateMap is true because currentLatLng is still null on this
                                // path and WeatherUiUpdater fills it, and the camera, from the
                                // coordinates in the response.
                                loadWeather(activity.getSharedPreferences(activity.getPackageName(),
                                        Context.MODE_PRIVATE).getString("currentLocation", ""), true);
                            }
                        }
                    });
        } else {
            // Error branch: the overlay stays until a later setupViews succeeds.
            findViewById(R.id.error).setVisibility(View.VISIBLE);
            TextView errorText = findViewById(R.id.tvError);
            AppUtils.applyBackground(activity, findViewById(R.id.layoutParent));
            AppUtils.applyTextColor(activity, errorText);
            Button errorButton = findViewById(R.id.btError);
            errorButton.setBackgroundResource(AppUtils.isLightTheme(activity) ? DrawableRes.bg_button : DrawableRes.bg_button_dark);
            errorButton.setTextColor(AppUtils.isLightTheme(activity) ? AppUtils.getAppColor(activity) : Color.WHITE);
            // With the service on, only permissions can be missing, so the button asks for them;
            // otherwise it opens the location settings.
            if (AppUtils.isLocationEnabled(activity)) {
                errorText.setText(getString(R.string.needPermissionToUseApp));
                findViewById(R.id.btError).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityCompat.requestPermissions(activity, new String[]{
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                    }
                });
                // Fires the request at once; the answer arrives in onRequestPermissionsResult with
                // request code 1, which reruns setupViews.
                findViewById(R.id.btError).performClick();
            } else {
                errorText.setText(getString(R.string.pleaseTurnOnLocationService));
                findViewById(R.id.btError).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // On return from settings, the provider-change broadcast drives the
                        // rebuild, not this click.
                        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        // Vue publicitaire
        AppUtils.initializeAds(activity);
        // A fresh banner request is made on every resume, not only at creation.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdLoadedListener(
                mAdView));
        super.onResume();
    }

    @Override   
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch(keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back unwinds in order: open drawer, then expanded panel, then the exit dialog or
                // finish. The null checks cover the error screen, where setupViews never assigned
                // these views.
                if (drawer != null && drawer.isDrawerOpen(Gravity.LEFT))
                    drawer.closeDrawers();
                else if (slidingPanel != null && slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED)
                    slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                else if (AppUtils.isConfirmExit(activity)) {
                    // Boîte de dialogue de confirmation de sortie
                    Dialog dialog;
                    // The dialog theme follows whether the window is full screen, so the dialog
                    // does not bring back a status bar the activity hides.
                    if (AppUtils.isWindowFullScreen(activity)) {
                        dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
                    } else {
                        dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            if (AppUtils.isLightTheme(activity)) {
                                dialog.getWindow().setStatusBarColor(Color.WHITE);
                                dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                            } else {
                                dialog.getWindow().setStatusBarColor(AppUtils.getAppColor(activity));
                            }
                        }
                    }
                    dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                    dialog.setContentView(LayoutResources.dialog_exit);
                    TextView bodyText = dialog.findViewById(IdResources.tvDialogBody);
                    Button okButton = dialog.findViewById(IdResources.btOK);
                    Button cancelButton = dialog.findViewById(IdResources.btCancel);
                    Button dontShowAgainButton = dialog.findViewById(IdResources.btDontShowAgain);
                    dialog.findViewById(IdResources.layoutParent)
                            .setBackgroundColor(AppUtils.isLightTheme(activity) ? Color.WHITE : AppUtils.getAppColor(activity));
                    bodyText.setBackgroundResource(AppUtils.isLightTheme(activity)
                            ? DrawableRes.list_selector_normal : DrawableRes.list_selector_dark_normal);
                    bodyText.setTextColor(AppUtils.isLightTheme(activity) ? AppUtils.getColor(activity, ColorRes.text) : Color.WHITE);
                    okButton.setBackgroundResource(AppUtils.isLightTheme(activity) ? DrawableRes.list_selector : DrawableRes.list_selector_dark);
                    okButton.setTextColor(AppUtils.isLightTheme(activity) ? AppUtils.getAppColor(activity) : Color.WHITE);
                    cancelButton.setBackgroundResource(AppUtils.isLightTheme(activity) ? DrawableRes.list_selector : DrawableRes.list_selector_dark);
                    cancelButton.setTextColor(AppUtils.isLightTheme(activity) ? AppUtils.getAppColor(activity) : Color.WHITE);
                    dontShowAgainButton.setBackgroundResource(AppUtils.isLightTheme(activity) ? DrawableRes.list_selector : DrawableRes.list_selector_dark);
                    dontShowAgainButton.setTextColor(AppUtils.isLightTheme(activity) ? AppUtils.getColor(activity, ColorRes.text) : Color.WHITE);
                    // Cancel only dismisses; OK and the third button pass the activity to
                    // ExitAppClickListener and ActivityFinishListener respectively.
                    cancelButton.setOnClickListener(new DialogDismissListener(dialog));
                    okButton.setOnClickListener(new ExitAppClickListener(activity));
                    dontShowAgainButton.setOnClickListener(new ActivityFinishListener(activity));
                    dialog.show();
                    AppUtils.initializeAds(activity);
                    // The dialog has its own banner, separate from the one loaded in onResume.
                    AdView dialogAdView = dialog.findViewById(IdResources.adView);
                    dialogAdView.loadAd(new AdRequest.Builder().build());
                    dialogAdView.setAdListener(new AdLoadedListener(dialogAdView));
                    // The interstitial is shown only if one is loaded. onCreate creates it, so it
                    // is null only when onCreate finished early.
                    if (interstitialAd != null && interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                } else {
                    activity.finish();
                }
                // Back is consumed in every branch, so the system's default back handling never
                // also runs; other keys return false and keep their default handling.
                return true;
            default:
                break;
        }
        return false;
    }

    /**
     * Only onLocationChanged is used from LocationListener; these three callbacks intentionally do
     * nothing.
     */
    @Override   
    public void onStatusChanged(String provider, int status, Bundle extras) {}

    @Override   
    public void onProviderEnabled(String provider) {}

    @Override   
    public void onProviderDisabled(String provider) {}

    @Override
    public void onLocationChanged(Location location) {
        // Only the first fix is taken; afterwards currentLatLng is non-null until a weather result
        // replaces it.
        if (currentLatLng == null) {
            currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            // currentLatLng must be assigned before reverseGeocodeCurrentLocation, whose worker
            // thread reads it.
            googleMap.moveCamera(AppUtils.newCameraUpdate(currentLatLng, (float) AppUtils.getZoomLevel(10000.0)));
            reverseGeocodeCurrentLocation();
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.ivLeft:
                drawer.openDrawer(Gravity.LEFT);
                break;
            case R.id.ivRight:
                String text = searchField.getText().toString();
                // Whitespace-only input such as three spaces counts as empty and shakes the field
                // instead of searching.
                if (text == null || text.equals("") || text.trim().length() == 0) {
                    AppUtils.startAnimation(activity, searchField, R.anim.shake);
                } else if (AppUtils.isNetworkAvailable(activity)) {
                    String location = searchField.getText().toString();
                    // The earlier check guarantees at least one character, so this substring is
                    // valid. One trailing space is dropped: "Paris " becomes "Paris", while "Paris
                    // " becomes "Paris ".
                    String lastChar = location.substring(location.length() - 1, location.length());
                    loadWeather(lastChar.equals(" ") ? location.substring(0, location.length() - 1)
                            : location, true);
                } else {
                    AppUtils.showNoInternetMessage(activity);
                }
        }
    }

    /**
     * Static forwarders that let code holding only a MainActivity reference reach the instance
     * methods.
     */
    public static void applyThemeOf(MainActivity mainActivity) {
        mainActivity.applyTheme();
    }

    public static void loadWeather(MainActivity mainActivity, String location, boolean updateMap) {
        mainActivity.loadWeather(location, updateMap);
    }

    public final void loadWeather(String location, boolean updateMap) {
        // The spinner is put back to the search icon by WeatherUiUpdater on both success and
        // failure.
        searchButton.setImageResource(R.drawable.ic_spinner);
        AppUtils.startAnimation(activity, searchButton, R.anim.rotate_spinner);
        // Each call starts its own thread, and each result is applied on the UI thread when that
        // thread posts it.
        new Thread(new WeatherFetcher(this, location, updateMap)).start();
    }

    public final void reverseGeocodeCurrentLocation() {
        searchButton.setImageResource(R.drawable.ic_spinner);
        AppUtils.startAnimation(activity, searchButton, R.anim.rotate_spinner);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Read on the worker thread; the caller sets currentLatLng before starting it.
                double latitude = currentLatLng.latitude;
                double longitude = currentLatLng.longitude;
                String name = "";
                // Nom du lieu : ville, sinon région, pays ou élément
                try {
                    // Geocoder does a blocking lookup, which is why it runs off the main thread;
                    // only one address is asked for.
                    List<Address> addresses = new Geocoder(activity, Locale.getDefault())
                            .getFromLocation(latitude, longitude, 1);
                    // Falls back from city to region, then country, then feature name, stopping at
                    // the first that is non-empty. For example, a point with no locality but an
                    // admin area gets the region name.
                    name = addresses.get(0).getLocality();
                    if (AppUtils.isEmpty(name)) {
                        name = addresses.get(0).getAdminArea();
                    }
                    if (AppUtils.isEmpty(name)) {
                        name = addresses.get(0).getCountryName();
                    }
                    if (AppUtils.isEmpty(name)) {
                        name = addresses.get(0).getFeatureName();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final String locationName = name;
                // Views may only be touched on the UI thread, so the outcome is posted back.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!AppUtils.isEmpty(locationName)) {
                            // updateMap is false because the camera already sits at the fix, and
                            // the coordinate labels then come from currentLatLng.
                            loadWeather(locationName, false);
                        } else {
                            // No fetch will run to reset the search button, so it is restored
                            // here.
                            searchButton.clearAnimation();
                            searchButton.setImageResource(R.drawable.ic_search);
                            AppUtils.showToast(activity, getString(R.string.noWeatherDataForThisLocation));
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Requires setupViews to have assigned searchField and the info TextViews first; it restyles
     * backgrounds, icons, text and the nine dividers from the saved theme.
     */
    public final void applyTheme() {
        AppUtils.applyBackground(activity, findViewById(R.id.layoutParent));
        AppUtils.applyBackground(activity, findViewById(R.id.layoutInfo));
        AppUtils.applyHeaderColor(activity, findViewById(R.id.header));
        AppUtils.applyIconColor(activity, findViewById(R.id.ivLeft));
        AppUtils.applyIconColor(activity, findViewById(R.id.ivRight));
        searchField.setBackgroundResource(AppUtils.isLightTheme(activity)
                ? R.drawable.bg_edittext_header : R.drawable.bg_edittext_header_dark);
        AppUtils.applyTextColor(activity, cityText);
        AppUtils.applyTextColor(activity, updatedText);
        AppUtils.applyTextColor(activity, iconText);
        AppUtils.applyTextColor(activity, descriptionText);
        AppUtils.applyTextColor(activity, temperatureText);
        AppUtils.applyTextColor(activity, humidityText);
        AppUtils.applyTextColor(activity, pressureText);
        AppUtils.applyTextColor(activity, windSpeedText);
        AppUtils.applyTextColor(activity, sunriseText);
        AppUtils.applyTextColor(activity, sunsetText);
        AppUtils.applyTextColor(activity, latitudeText);
        AppUtils.applyTextColor(activity, longitudeText);
        AppUtils.applyTextColor(activity, findViewById(R.id.tvTemp));
        AppUtils.applyTextColor(activity, findViewById(R.id.tvHumi));
        AppUtils.applyTextColor(activity, findViewById(R.id.tvPressure));
        AppUtils.applyTextColor(activity, findViewById(R.id.tvWindSpeed));
        AppUtils.applyTextColor(activity, findViewById(R.id.tvSunriseTime));
        AppUtils.applyTextColor(activity, findViewById(R.id.tvSunsetTime));
        AppUtils.applyTextColor(activity, findViewById(R.id.tvLatitude));
        AppUtils.applyTextColor(activity, findViewById(R.id.tvLongitude));
        AppUtils.applyDividerColor(activity, findViewById(R.id.view1));
        AppUtils.applyDividerColor(activity, findViewById(R.id.view2));
        AppUtils.applyDividerColor(activity, findViewById(R.id.view3));
        AppUtils.applyDividerColor(activity, findViewById(R.id.view4));
        AppUtils.applyDividerColor(activity, findViewById(R.id.view5));
        AppUtils.applyDividerColor(activity, findViewById(R.id.view6));
        AppUtils.applyDividerColor(activity, findViewById(R.id.view7));
        AppUtils.applyDividerColor(activity, findViewById(R.id.view8));
        AppUtils.applyDividerColor(activity, findViewById(R.id.view9));
    }

    @Override   
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Code 1 matches the request made from the error button. The permissions are checked again
        // rather than read from grantResults; on denial the error screen stays and its button asks
        // again.
        if (requestCode == 1) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                setupViews();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroy() {
        try {
            // onCreate can finish before registering the receiver, and unregistering one that was
            // never registered throws IllegalArgumentException.
            unregisterReceiver(mLocationReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Handed to the side menu's listener; the theme dialog reaches this activity through it.
     */
    public static class MainSettingsCallback implements SettingsItemCallback {
        /**
         * Keeps the activity reachable for as long as the menu listener holds this callback.
         */
        public final MainActivity outer;

        public MainSettingsCallback(MainActivity outer) {
            this.outer = outer;
        }

        @Override
        public void onSettingClicked(int position, ArrayList<MenuItem> items, MenuAdapter adapter) {
        }
    }

    /**
     * The side menu listener's host; the colour sheet restyles this activity through it.
     */
    public static class SettingsHost {
        /**
         * Keeps the activity reachable for as long as the menu listener holds this host.
         */
        public final MainActivity outer;

        public SettingsHost(MainActivity outer) {
            this.outer = outer;
        }
    }
}
