/*
 * Supplier that builds a new image component on each get(), choosing it by id and giving it an
 * ImageSource from the wrapped provider.
 */
package app.view2;

import div.binder.ImageBinder;

import images.ImageSource;

import imageloading.ImageLoaderProvider;

import inject.Supplier;

public final class SwitchingProvider implements Supplier {
   public final int id;
   public final ImageLoaderProvider provider;

   public SwitchingProvider(ImageLoaderProvider provider, int id) {
      this.id = id;
      this.provider = provider;
   }

   @Override
   public final Object get() {
      int id = this.id;
      Object result;
      // id 0 yields an ImageViewFactory; any other id, including negative ones, yields an
      // ImageBinder.
      if (id != 0) {
         ImageSource source = (ImageSource)this.provider.get();
         result = new ImageBinder(source);
      } else {
         ImageSource source = (ImageSource)this.provider.get();
         result = new ImageViewFactory(source);
      }

      return result;
   }
}
