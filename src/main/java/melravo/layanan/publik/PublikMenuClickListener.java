/*
 * Dispatches taps on the public-service main menu, owned by Frag_layanan_publik_sub, to sixteen
 * destinations selected by index. Indices 0, 8, 10, 11 and 12 launch an installed app by package
 * name, or else open its store listing. Indices 9, 14 and 15 open the shared web view with a
 * status string, and 1, 2, 4 and 13 start activities. Indices 3, 5, 6 and 7 replace R.id.frame
 * with a submenu fragment whose own listeners can put a new Frag_layanan_publik_sub back. Indices
 * 0 to 7 and 13 first set menu code "2" in the shared AppSession.
 */
package melravo.layanan.publik;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import lanvovan.melravo.R;
import lanvovan.melravo.activity.menu_beranda.BaseFragment;
import lanvovan.melravo.activity.menu_publik.Frag_layanan_publik_sub;
import lanvovan.melravo.activity.menu_publik.Menu_publik_webview;
import lanvovan.melravo.activity.menu_publik.cctv.Menu_CCTV_list;
import lanvovan.melravo.activity.menu_publik.layanan_informasi.Menu_darurat;
import lanvovan.melravo.activity.menu_publik.layanan_informasi.Menu_perizinan;
import lanvovan.melravo.activity.menu_publik.silimbat.Menu_utama_batik;
import session.AppSession;

public final class PublikMenuClickListener implements View.OnClickListener {
	// index of the menu entry this listener handles
	public final int id;
	/**
	 * Menu fragment this listener belongs to; every branch takes its context, startActivity or
	 * fragment manager from it.
	 */
	public final Frag_layanan_publik_sub fragment;

	public PublikMenuClickListener(Frag_layanan_publik_sub frag_layanan_publik_sub, int n) {
		this.id = n;
		this.fragment = frag_layanan_publik_sub;
	}

	@Override
	public final void onClick(View view) {
		Intent intent;
		// Cases are listed from 15 down, which does not matter for a switch, but case 0 is empty
		// and leaves the switch into the code after it.
		switch (this.id) {
			// Any index outside 0 to 15 lands here: it starts BaseFragment through an intent and
			// finishes the host activity, so Back does not return to this menu.
			default: {
				this.fragment.startActivity(new Intent(this.fragment.getContext(), BaseFragment.class));
				this.fragment.getActivity().finish();
				return;
			}
			case 15: {
				intent = new Intent(this.fragment.getActivity(), Menu_publik_webview.class);
				Bundle bundle = new Bundle();
				bundle.putString("status", "sipolling");
				intent.putExtras(bundle);
				this.fragment.startActivity(intent);
				return;

			}
			case 14: {
				intent = new Intent(this.fragment.getActivity(), Menu_publik_webview.class);
				Bundle bundle = new Bundle();
				bundle.putString("status", "cuaca");
				intent.putExtras(bundle);
				this.fragment.startActivity(intent);
				return;
			}
			case 13: {
				AppSession.current.setMenuCode("2");
				this.fragment.startActivity(new Intent(this.fragment.getActivity(), Menu_utama_batik.class));
				return;
			}
			case 12: {
				// A null launch intent means the app is not installed or not launchable, so the
				// store listing for the same package id is opened instead; cases 8, 10 and 11
				// repeat this pattern.
				Intent launchIntent = this.fragment.getActivity().getPackageManager().getLaunchIntentForPackage("goid.jambikota.dishub.signon");
				if (launchIntent != null) {
					this.fragment.startActivity(launchIntent);
					return;
				}
				intent = new Intent("android.intent.action.VIEW");
				intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=goid.jambikota.dishub.signon"));
				this.fragment.startActivity(intent);
				return;

			}
			case 11: {
				Intent launchIntent = this.fragment.getActivity().getPackageManager().getLaunchIntentForPackage("megatama.dishub.smart");
				if (launchIntent != null) {
					this.fragment.startActivity(launchIntent);
					return;
				}
				intent = new Intent("android.intent.action.VIEW");
				intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=megatama.dishub.smart"));
				this.fragment.startActivity(intent);
				return;
			}
			case 10: {
				Intent launchIntent = this.fragment.getActivity().getPackageManager().getLaunchIntentForPackage("com.live.capsulebus.passanger");
				if (launchIntent != null) {
					this.fragment.startActivity(launchIntent);
					return;
				}
				intent = new Intent("android.intent.action.VIEW");
				intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.live.capsulebus.passanger"));
				this.fragment.startActivity(intent);
				return;

			}
			case 9: {
				intent = new Intent(this.fragment.getActivity(), Menu_publik_webview.class);
				Bundle bundle = new Bundle();
				bundle.putString("status", "agenda");
				intent.putExtras(bundle);
				this.fragment.startActivity(intent);
				return;
			}
			case 8: {
				Intent launchIntent = this.fragment.getActivity().getPackageManager().getLaunchIntentForPackage("goid.kotajambi.sipaten");
				if (launchIntent != null) {
					this.fragment.startActivity(launchIntent);
					return;
				}
				intent = new Intent("android.intent.action.VIEW");
				intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=goid.kotajambi.sipaten"));
				this.fragment.startActivity(intent);
				return;
			}
			case 7: {
				AppSession.current.setMenuCode("2");
				// The submenu fragments in cases 3, 5, 6 and 7 replace this menu without
				// addToBackStack, so Back does not pop back to it. The submenu listeners in this
				// package instead return by committing a new Frag_layanan_publik_sub.
				KesehatanFragment kesehatanFragment = new KesehatanFragment();
				FragmentManager fragmentManager = this.fragment.getFragmentManager();
				FragmentTransaction transaction = fragmentManager.beginTransaction();
				transaction.replace(R.id.frame, kesehatanFragment, null);
				transaction.commit();
				return;
			}
			case 6: {
				AppSession.current.setMenuCode("2");
				PendidikanFragment pendidikanFragment = new PendidikanFragment();
				FragmentManager fragmentManager = this.fragment.getFragmentManager();
				FragmentTransaction transaction = fragmentManager.beginTransaction();
				transaction.replace(R.id.frame, pendidikanFragment, null);
				transaction.commit();
				return;
			}
			case 5: {
				AppSession.current.setMenuCode("2");
				InformasiFragment informasiFragment = new InformasiFragment();
				FragmentManager fragmentManager = this.fragment.getFragmentManager();
				FragmentTransaction transaction = fragmentManager.beginTransaction();
				transaction.replace(R.id.frame, informasiFragment, null);
				transaction.commit();
				return;
			}
			case 4: {
				AppSession.current.setMenuCode("2");
				this.fragment.startActivity(new Intent(this.fragment.getActivity(), Menu_perizinan.class));
				return;
			}
			case 3: {
				AppSession.current.setMenuCode("2");
				TagihanFragment tagihanFragment = new TagihanFragment();
				FragmentManager fragmentManager = this.fragment.getFragmentManager();
				FragmentTransaction transaction = fragmentManager.beginTransaction();
				transaction.replace(R.id.frame, tagihanFragment, null);
				transaction.commit();
				return;
			}
			case 2: {
				AppSession.current.setMenuCode("2");
				this.fragment.startActivity(new Intent(this.fragment.getActivity(), Menu_CCTV_list.class));
				return;
			}
			case 1: {
				AppSession.current.setMenuCode("2");
				this.fragment.startActivity(new Intent(this.fragment.getActivity(), Menu_darurat.class));
				return;
			}
			case 0:
		}
		// Reached only for index 0, through the empty case; it uses the same install-or-store
		// pattern as case 12, but sets the menu code first.
		AppSession.current.setMenuCode("2");
		Intent launchIntent = this.fragment.getActivity().getPackageManager().getLaunchIntentForPackage("goid.kotajambi.sikesal");
		if (launchIntent != null) {
			this.fragment.startActivity(launchIntent);
			return;
		}
		intent = new Intent("android.intent.action.VIEW");
		intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=goid.kotajambi.sikesal"));
		this.fragment.startActivity(intent);
	}
}
