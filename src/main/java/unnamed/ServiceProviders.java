/*
 * Each call builds a fresh instance, either an Android exception pre-handler or an Android
 * main-dispatcher factory, and returns a raw iterator over a one-element array holding it.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

// Supplies the service implementations directly instead of a ServiceLoader lookup.
public final class ServiceProviders {
   public static Iterator loadExceptionHandlers() {
      try {
         AndroidExceptionPreHandler handler = new AndroidExceptionPreHandler();
         CoroutineExceptionHandler[] handlers = {handler};
         // Arrays.asList gives a fixed-size view, so calling remove on this iterator throws
         // UnsupportedOperationException.
         return Arrays.asList(handlers).iterator();
      } catch (Throwable e) {
         // Any Throwable from construction, errors included, surfaces as ServiceConfigurationError
         // with the original kept as its cause.
         throw new ServiceConfigurationError(e.getMessage(), e);
      }
   }

   public static Iterator loadDispatcherFactories() {
      try {
         AndroidDispatcherFactory factory = new AndroidDispatcherFactory();
         MainDispatcherFactory[] factories = {factory};
         return Arrays.asList(factories).iterator();
      } catch (Throwable e) {
         throw new ServiceConfigurationError(e.getMessage(), e);
      }
   }
}
