/*
 * A bottom sheet that shows one place's photo, name, address and distance, read from the string
 * arguments "foto", "nama", "alamat" and "jarak". Views are bound in onCreateView and filled
 * straight away. The photo loads through Glide with a centre crop and falls back to a fixed
 * drawable on error. onActivityCreated makes the sheet's container transparent, so only the
 * inflated layout's own background is drawn.
 */
package lanvovan.melravo.activity.menu_jelajah;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import lanvovan.melravo.R;

public class DialogBottomsheetMapJelajah extends BottomSheetDialogFragment {

    @BindView(R.id.img_foto_pom)
    ImageView imgFoto;

    @BindView(R.id.tv_alamat)
    TextView tvAlamat;

    @BindView(R.id.tv_jarak_pom)
    TextView tvJarak;

    @BindView(R.id.tv_nama_pom)
    TextView namaLokasi;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((View) getView().getParent()).setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v  = inflater.inflate(R.layout.bottom_sheet_detail_jelajah, container, false);
        ButterKnife.bind(this, v);
        // getArguments() must be non-null, so the fragment has to be created with an arguments
        // Bundle. A missing key gives null, and the TextView then shows empty text.
        tvAlamat.setText(getArguments().getString("alamat"));
        tvJarak.setText(getArguments().getString("jarak"));
        namaLokasi.setText(getArguments().getString("nama"));
        // Glide.with(this) ties the request to this fragment's lifecycle, so the load is cleared
        // when the sheet goes away. Any failed load, including a null "foto", shows the fallback
        // drawable.
        Glide.with(this).load(getArguments().getString("foto")).centerCrop().error(R.drawable.sikesal_bg8).into(imgFoto);
        return v;
    }
}
