package layanan;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import lanvovan.melravo.R;
import lanvovan.melravo.activity.menu_internal.WebviewLayananInternalActivity;
import lanvovan.melravo.activity.menu_internal.aplikasi_pusat.AplikasiPusatActivityDetail;
import lanvovan.melravo.activity.menu_internal.info_kedatangan.menu_call_center_info_kedatangan;
import lanvovan.melravo.activity.menu_internal.info_kedatangan.menu_home_info_kedatangan;

/** The internal services menu: the web services (status 1-15), the central applications, CCTV, arrival info and call centre. */
public class LayananFragment extends Fragment {
    // web services by their status 1-15
    static final String[] SERVICES = {"E-Surat", "Digitalisasi Arsip", "SIMPEG", "E-Planning", "ULP", "E-Yantur", "Email",
            "E-Kinerja", "LPSE", "Klinik", "SAKIP", "Arsip", "E-Silola", "Portal", "Dashboard"};
    // central applications by their nama_app
    static final String[] APPS = {"TEPRA", "SIPD", "SIRUP", "LPSE", "SIMLUHTAN", "KRISNA", "SIHA", "SITT", "e-Monitoring",
            "korsupgah", "e-lhkpn"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_layanan, container, false);
        ListView list = view.findViewById(R.id.list_layanan);
        String[] entries = new String[SERVICES.length + APPS.length + 3];
        System.arraycopy(SERVICES, 0, entries, 0, SERVICES.length);
        System.arraycopy(APPS, 0, entries, SERVICES.length, APPS.length);
        entries[entries.length - 3] = "Live CCTV";
        entries[entries.length - 2] = "Info Kedatangan";
        entries[entries.length - 1] = "Call Center";
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, entries));
        list.setOnItemClickListener((parent, item, position, id) -> startActivity(intentFor(position)));
        return view;
    }

    final Intent intentFor(int position) {
        if (position < SERVICES.length) {
            return new Intent(getActivity(), WebviewLayananInternalActivity.class).putExtra("status", String.valueOf(position + 1));
        }
        position -= SERVICES.length;
        if (position < APPS.length) {
            return new Intent(getActivity(), AplikasiPusatActivityDetail.class).putExtra("nama_app", APPS[position]);
        }
        position -= APPS.length;
        if (position == 0) {
            return new Intent().setClassName(requireContext(), "lanvovan.melravo.activity.menu_internal.cctv_internal.CCTVInternalListActivity");
        }
        return new Intent(getActivity(), position == 1 ? menu_home_info_kedatangan.class : menu_call_center_info_kedatangan.class);
    }
}
