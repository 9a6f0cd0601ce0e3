package lanvovan.melravo._superapp.activities.adapters;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class AdapterDataAllStock$AdapterViewHolder$bind$lM$1 extends LinearLayoutManager
{
    @Override
    public final boolean e()
    {
        return false;
    }

    public AdapterDataAllStock$AdapterViewHolder$bind$lM$1(int i)
    {
        super(i);
    }
}
