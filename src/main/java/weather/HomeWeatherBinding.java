package weather;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import lanvovan.melravo.R;

/** The weather and air-quality part of the home header (fragment_home). */
public final class HomeWeatherBinding {
    private final View rootView;
    public final TextView textTemperature;
    public final TextView textWeather;
    public final TextView textAirQuality;
    public final ProgressBar loadingWeather;

    private HomeWeatherBinding(View rootView, TextView textTemperature, TextView textWeather, TextView textAirQuality, ProgressBar loadingWeather) {
        this.rootView = rootView;
        this.textTemperature = textTemperature;
        this.textWeather = textWeather;
        this.textAirQuality = textAirQuality;
        this.loadingWeather = loadingWeather;
    }

    public View getRoot() {
        return rootView;
    }

    public static HomeWeatherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomeWeatherBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeWeatherBinding bind(View rootView) {
        return new HomeWeatherBinding((View) rootView, rootView.findViewById(R.id.textTemperature), rootView.findViewById(R.id.textWeather), rootView.findViewById(R.id.textAirQuality), rootView.findViewById(R.id.loadingWeather));
    }
}
