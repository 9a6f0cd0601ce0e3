package lanvovan.melravo.activity.menu_jelajah;

import R4.i_2;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.b_2;
import com.bumptech.glide.l_2;

import lanvovan.melravo.R;

public class DialogBottomsheetMapJelajah extends i_2 {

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
        ButterKnife.a(v,this);
        tvAlamat.setText(getArguments().getString("alamat"));
        tvJarak.setText(getArguments().getString("jarak"));
        namaLokasi.setText(getArguments().getString("nama"));
        ((l_2) ((l_2) b_2.b(getContext()).d(this).o(getArguments().getString("foto")).i()).h(R.drawable.sikesal_bg8)).I(imgFoto);
        return v;
    }
}
