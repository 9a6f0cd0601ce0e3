package lanvovan.melravo.activity.menu_publik.bps_statistik;

import listener.OnViewClick;

import util.StringUtils;

import request.GlideRequestBuilder;
import request.GlideRequestOptions;

import dom.HtmlDocument;

import api.ApiCall;
import api.ApiCallback;
import api.ApiResponse;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.b_2;
import com.bumptech.glide.l_2;

import gif.AnimationOptions;

import html.HtmlParser;

import text.TextBuilder;

import model.PublicationResponse;

import cache.GlideDiskCacheStrategy;

public final class StatistikDetailCallback implements ApiCallback {
    public final StatistikDetailActivity activity;

    public StatistikDetailCallback(StatistikDetailActivity tujuan) {
        this.activity = tujuan;
    }

    @Override
    public void onResponse(ApiCall call, ApiResponse response) {
        final StatistikDetailActivity activity = this.activity;

        try {
            if (response.status.success) {
                PublicationResponse body = (PublicationResponse) response.body;
                activity.publication = body.getPublication();

                activity.loading.setVisibility(View.GONE);
                activity.tvPubTitle.setText(activity.publication.getTitle());

                if (activity.publication.getFileSize().equals(""))
                    activity.tvPubUkuranFile.setText("Ukuran File : - MB");
                else
                    activity.tvPubUkuranFile.setText("Ukuran File : " + activity.publication.getFileSize());

                activity.tvPubNoKatalog.setText("No Katalog : " + activity.publication.getCatalogNumber());
                activity.tvPubNoPub.setText("No Publikasi : " + activity.publication.getPublicationNumber());
                activity.tvPubTglRelease.setText("Tgl Terbit : " + activity.publication.getReleaseDate());

                if (activity.publication.getAbstract().equals(""))
                    activity.tvPubRingkasan.setText("Tidak ada ringkasan ...");
                else {
                    TextView view = activity.tvPubRingkasan;
                    String htmlString = activity.publication.getAbstract();

                    HtmlDocument html = HtmlParser.parse(htmlString);

                    // ambil teks polos dari ringkasan html
                    StringBuilder builder = TextBuilder.create();
                    StringUtils.forEach(new OnViewClick(builder, 22), html);
                    view.setText(TextBuilder.toText(builder).trim());
                }

                GlideRequestBuilder glideRequest = b_2.b(activity).e(activity).o(activity.publication.getCoverUrl());

                l_2 load = (l_2) glideRequest.t(AnimationOptions.DISABLE_ANIMATION, Boolean.TRUE);
                load = (l_2) load.b(new GlideRequestOptions().c());
                load = (l_2) load.g(GlideDiskCacheStrategy.ALL);
                load.I(activity.imgPubCover);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(ApiCall call, Throwable ugh) {
        ugh.printStackTrace();
    }
}
