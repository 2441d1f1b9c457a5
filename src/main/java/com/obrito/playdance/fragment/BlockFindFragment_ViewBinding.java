/*
 * Binds the four views the find fragment uses by id, looking each one up in the root and failing
 * if it is missing or has another type. unbind clears those fields once. No listeners are
 * attached, so nothing else needs releasing.
 */
package com.obrito.playdance.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrito.playdance.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BlockFindFragment_ViewBinding implements Unbinder {
  private BlockFindFragment target;

  public BlockFindFragment_ViewBinding(BlockFindFragment target, View source) {
    this.target = target;

    target.rv_blockfind_hot = Utils.findRequiredViewAsType(source, R.id.rv_blockfind_hot, "field 'rv_blockfind_hot'", RecyclerView.class);
    target.rv_blockfind_popular = Utils.findRequiredViewAsType(source, R.id.rv_blockfind_popular, "field 'rv_blockfind_popular'", RecyclerView.class);
    target.llBlockfindNodata = Utils.findRequiredViewAsType(source, R.id.ll_blockfind_nodata, "field 'llBlockfindNodata'", LinearLayout.class);
    target.srlBlockfind = Utils.findRequiredViewAsType(source, R.id.srl_blockfind, "field 'srlBlockfind'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BlockFindFragment target = this.target;
    // The first unbind nulls target, so any second call ends here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_blockfind_hot = null;
    target.rv_blockfind_popular = null;
    target.llBlockfindNodata = null;
    target.srlBlockfind = null;
  }
}
