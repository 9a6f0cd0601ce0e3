package lanvovan.melravo._superapp.activities.adapters;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class AdapterDataAllStock$AdapterViewHolder$bind$lM$1 extends LinearLayoutManager
{
    @Override
    public final boolean canScrollVertically()
    {
        return false;
    }

    public AdapterDataAllStock$AdapterViewHolder$bind$lM$1(Context i)
    {
        super(i);
    }
}
