/*
 * Fills the publication detail screen from a Retrofit answer that carries one publication. Only a
 * successful response is used: the publication is stored on the activity, and its fields are
 * written into the text views. The abstract is HTML, so it is parsed with Jsoup and walked into a
 * plain-text builder. The cover image is then loaded with Glide. An error while filling the views,
 * or a failed call, only prints a stack trace.
 */
package lanvovan.melravo.activity.menu_publik.bps_statistik;

import listener.PlainTextVisitor;

import org.jsoup.select.NodeTraversor;

import com.bumptech.glide.request.RequestOptions;

import org.jsoup.nodes.Document;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.resource.gif.GifOptions;

import org.jsoup.Jsoup;

import org.jsoup.internal.StringUtil;

import model.PublicationResponse;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class StatistikDetailCallback implements Callback {
    public final StatistikDetailActivity activity;

    public StatistikDetailCallback(StatistikDetailActivity tujuan) {
        this.activity = tujuan;
    }

    @Override
    public void onResponse(Call call, Response response) {
        final StatistikDetailActivity activity = this.activity;

        try {
            if (response.isSuccessful()) {
                PublicationResponse body = (PublicationResponse) response.body();
                // The download permission listener reads this field to find the file URL and
                // title, and it does nothing while the field is null, so downloads work only after
                // this line has run.
                activity.publication = body.getPublication();

                // The loading view is hidden only on this path, so an unsuccessful response or a
                // failed call leaves it showing.
                activity.loading.setVisibility(View.GONE);
                activity.tvPubTitle.setText(activity.publication.getTitle());

                // A null size makes equals throw here; the catch below handles it, and the views
                // filled so far keep their text.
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

                    Document html = Jsoup.parse(htmlString);

                    // ambil teks polos dari ringkasan html
                    StringBuilder builder = StringUtil.borrowBuilder();
                    // The borrowed builder goes back to Jsoup's pool when it is released, and
                    // release also returns its text, so the builder must not be touched after
                    // that.
                    NodeTraversor.traverse(new PlainTextVisitor(builder, 22), html);
                    view.setText(StringUtil.releaseBuilder(builder).trim());
                }

                // Glide ties the request to the activity's lifecycle, and disabling animation
                // shows a still first frame if the cover is a GIF.
                Glide.with(activity).load(activity.publication.getCoverUrl())
                        .set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE)
                        .apply(new RequestOptions().centerCrop())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(activity.imgPubCover);
            }
        } catch (Exception e) {
            // Any runtime error lands here, for example a null body or a null field, and leaves
            // the screen partly filled.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call call, Throwable error) {
        // A network or parsing failure leaves the screen unchanged.
        error.printStackTrace();
    }
}
