/*
 * Checks under Robolectric that the first loaded exception handler is a CoroutineExceptionHandler,
 * and that the first dispatcher factory's dispatcher runs its task on the main looper.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ServiceProvidersTest {
   @Test
   public void exceptionHandler() {
      assertTrue(ServiceProviders.loadExceptionHandlers().next() instanceof CoroutineExceptionHandler);
   }

   @Test
   public void mainDispatcherRunsOnMainLooper() {
      MainDispatcherFactory factory = (MainDispatcherFactory) ServiceProviders.loadDispatcherFactories().next();
      // A one-element array lets the lambda set a flag, because captured locals must be
      // effectively final.
      boolean[] ran = {false};
      factory.createDispatcher(Collections.emptyList()).dispatch(EmptyCoroutineContext.INSTANCE, () -> ran[0] = true);
      // Runs the tasks posted to the main looper, so the flag is read after the dispatched task
      // has run.
      ShadowLooper.idleMainLooper();
      assertTrue(ran[0]);
   }
}
