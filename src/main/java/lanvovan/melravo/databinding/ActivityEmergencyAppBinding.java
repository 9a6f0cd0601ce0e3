package lanvovan.melravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import lanvovan.melravo.R;

public final class ActivityEmergencyAppBinding {
  private final LinearLayout rootView;

  public final MaterialButton btnCall112;

  public final MaterialButton btnWhatsapp;

  public final FloatingActionButton fabBack;

  public final LinearLayout main;

  public final TextView tvCounter;

  private ActivityEmergencyAppBinding(LinearLayout rootView, MaterialButton btnCall112,
      MaterialButton btnWhatsapp, FloatingActionButton fabBack, LinearLayout main,
      TextView tvCounter) {
    this.rootView = rootView;
    this.btnCall112 = btnCall112;
    this.btnWhatsapp = btnWhatsapp;
    this.fabBack = fabBack;
    this.main = main;
    this.tvCounter = tvCounter;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityEmergencyAppBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityEmergencyAppBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_emergency_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityEmergencyAppBinding bind(View rootView) {
    LinearLayout main = (LinearLayout) rootView;
    return new ActivityEmergencyAppBinding(main, rootView.findViewById(R.id.btnCall112),
        rootView.findViewById(R.id.btnWhatsapp), rootView.findViewById(R.id.fabBack), main,
        rootView.findViewById(R.id.tvCounter));
  }
}
