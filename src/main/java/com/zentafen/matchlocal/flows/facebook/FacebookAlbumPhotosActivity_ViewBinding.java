/*
 * Assigns FacebookAlbumPhotosActivity's toolbar field from the layout and clears it on unbind.
 * unbind works only once; a second call throws IllegalStateException.
 */
package com.zentafen.matchlocal.flows.facebook;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.matchlatam.femmeapp.R;

public class FacebookAlbumPhotosActivity_ViewBinding implements Unbinder
{
   private FacebookAlbumPhotosActivity target;

   public FacebookAlbumPhotosActivity_ViewBinding(FacebookAlbumPhotosActivity target, View view)
   {
      this.target = target;

      target.mToolbar = Utils.findRequiredViewAsType(view, R.id.match_toolbar, "field 'mToolbar'", Toolbar.class);

   }

   @Override
   public void unbind()
   {
      FacebookAlbumPhotosActivity target = this.target;
      if (target == null)
         throw new IllegalStateException("Bindings already cleared.");
      // Nulling target here makes the check above fail on any later unbind.
      this.target = null;

      target.mToolbar = null;

   }


}
