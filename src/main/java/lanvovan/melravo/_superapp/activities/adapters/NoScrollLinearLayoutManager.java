/*
 * Linear layout manager that refuses vertical scrolling, so a RecyclerView using it never scrolls
 * its items vertically itself.
 */
package lanvovan.melravo._superapp.activities.adapters;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class NoScrollLinearLayoutManager extends LinearLayoutManager
{
    @Override
    public final boolean canScrollVertically()
    {
        return false;
    }

    public NoScrollLinearLayoutManager(Context context)
    {
        super(context);
    }
}
