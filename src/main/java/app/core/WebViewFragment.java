/*
 * Shows the page from getUrl in a WebView with JavaScript on and a refresh button, and lets a
 * fullscreen view replace the page. Fullscreen changes go to the parent fragment manager as
 * fragment results under FULLSCREEN_TAG. The fullscreen field keeps the last state, so onPause can
 * send false and onResume can send true again.
 */
package app.core;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import enstone.camg.app.R;

import java.util.Locale;

/** @noinspection ALL*/
public abstract class WebViewFragment extends BaseFragment {
    public static final String FULLSCREEN_TAG;

    public boolean fullscreen;

    static {
        String simpleName = WebViewFragment.class.getSimpleName();
        Locale locale = Locale.ENGLISH;
        // The tag comes from WebViewFragment itself, so every subclass shares one result key.
        FULLSCREEN_TAG = Strings.concat("", simpleName, "-requestfullscreen");
    }

    public abstract String getTitle();

    public abstract String getUrl();

    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // Each new instance starts out of fullscreen; the flag is not restored from
        // savedInstanceState.
        fullscreen = false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container){
        String url = getUrl();

        View view;
        try {
            view = inflater.inflate(R.layout.fragment_webview, container, false);
        } catch (Exception e){
            e.getMessage();

            // Without a usable layout, fall back to opening the page externally
            try{
                // If inflation throws, the URL goes to an external activity and no view is
                // returned; a failure there is also ignored.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception ignore){}

            return null;
        }

        FloatingActionButton refresh = view.findViewById(R.id.webview_fragment_refresh_floatingactionbutton);

        final WebView webview = view.findViewById(R.id.webview_fragment_webview);

        webview.getSettings().setJavaScriptEnabled(true);

        // The WebView client gets the refresh button and the chrome client gets this fragment.
        webview.setWebViewClient(new FabErrorWebViewClient(refresh));
        webview.setWebChromeClient(new FullscreenChromeClient(this));

        webview.loadUrl(url);
        webview.setBackgroundColor(Color.TRANSPARENT);

        refresh.setOnClickListener(new ActionClickListener(webview, url, refresh));

        return view;
    }

    @Override
    public final void onDestroyView(){
        // Runs while getView is still non-null, so the container is emptied and false is published
        // before the view goes away.
        setFullscreenView(null);

        super.onDestroyView();
    }

    @Override
    public final void onPause(){
        if(fullscreen) publishFullscreenState(false);

        super.onPause();
    }

    @Override
    public final void onResume(){
        super.onResume();

        String title = getTitle();

        if(title != null) {
            ActionBarHost host = requireActionBarHost();

            // The title is set only when the host's active manager is this fragment's parent
            // manager.
            if(host.getActiveManager() == getParentManager()) host.setTitle(title);
        }

        if(fullscreen) publishFullscreenState(true);
    }

    public final void publishFullscreenState(boolean state){
        Bundle result = new Bundle();
        result.putBoolean("", state);

        getParentManager().setFragmentResult(FULLSCREEN_TAG, result);
    }

    public final void setFullscreenView(View fullscreenView){
        View view = getView();

        // Without a view nothing changes, including the fullscreen flag and the published state.
        if(view != null){
            WebView webView = view.findViewById(R.id.webview_fragment_webview);
            ViewGroup fullscreenContainer = view.findViewById(R.id.webview_fragment_fullscreen_view);

            // Removes any earlier fullscreen child, so the container holds at most one view.
            fullscreenContainer.removeAllViews();

            if(fullscreenView != null){
                webView.setVisibility(View.GONE);

                fullscreenContainer.addView(fullscreenView);
                fullscreenContainer.setVisibility(View.VISIBLE);

                publishFullscreenState(true);

                fullscreen = true;
            } else {
                webView.setVisibility(View.VISIBLE);
                fullscreenContainer.setVisibility(View.GONE);

                publishFullscreenState(false);

                fullscreen = false;
            }
        }
    }
}
