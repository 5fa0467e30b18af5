package io.melbetro.portal.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.welvelix.webui.application.WebuiApplication;
import org.welvelix.webui.application.WebuiRequestContext;
import org.welvelix.webui.core.UIApplication;
import org.junit.Test;

/**
 * Unit tests for {@link StaticPortalStateManager}.
 */
public class StaticPortalStateManagerTest {

  /**
   * Two requests racing the build of the static root build it only once,
   * and both get handed that very instance.
   */
  @Test
  public void testConcurrentFirstRequestsBuildTheRootOnce() throws Exception {
    // Counting builds in the override shows whether the second request reused the first one's root
    // or built its own.
    AtomicInteger builds = new AtomicInteger();
    CountDownLatch building = new CountDownLatch(1);
    var stateManager = new StaticPortalStateManager() {
      @Override
      UIApplication createStaticUIApplication(WebuiRequestContext context,
                                              WebuiApplication app) {
        builds.incrementAndGet();
        // Released before the sleep, so the second request is sent while the first is still inside
        // the build rather than after it.
        building.countDown();
        try {
          // Long enough for the second request to arrive while the first
          // one is still building.
          Thread.sleep(300);
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
        }
        return mock(UIApplication.class);
      }
    };
    WebuiRequestContext context = mock(WebuiRequestContext.class);
    when(context.getApplication()).thenReturn(mock(WebuiApplication.class));

    var requests = Executors.newFixedThreadPool(2);
    try {
      Future<UIApplication> first = requests.submit(() -> stateManager.restoreUIRootComponent(context));
      // Send the second request only once the first one is building.
      building.await(5, TimeUnit.SECONDS);
      Future<UIApplication> second = requests.submit(() -> stateManager.restoreUIRootComponent(context));

      assertSame(first.get(5, TimeUnit.SECONDS),
                 second.get(5, TimeUnit.SECONDS));
      // A count of two would mean the second request started its own build instead of waiting for
      // the first.
      assertEquals(1, builds.get());
    } finally {
      // Interrupts a thread still sleeping in the build when an assertion fails early.
      requests.shutdownNow();
    }
  }

}
