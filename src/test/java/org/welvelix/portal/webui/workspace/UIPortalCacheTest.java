package org.welvelix.portal.webui.workspace;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.welvelix.container.ExoContainer;
import org.welvelix.portal.config.model.PortalConfig;
import org.welvelix.portal.mop.SiteKey;
import org.welvelix.portal.mop.service.LayoutService;
import org.welvelix.portal.webui.portal.UIPortal;
import org.welvelix.services.cache.ExoCache;
import org.welvelix.services.cache.invalidation.AsyncInvalidationExoCache;
import org.welvelix.services.cache.invalidation.HashCode;
import org.welvelix.services.listener.Event;
import org.welvelix.services.listener.Listener;
import org.welvelix.services.listener.ListenerService;
import org.junit.Before;
import org.junit.Test;
import org.mockito.ArgumentCaptor;

/** How a freshly built site is shared across a cluster. */
public class UIPortalCacheTest {

  private static final String META_PORTAL = "dw";

  /** The replicated cache that carries the evictions to the other nodes, faked by its mock. */
  private ExoCache<SiteKey, HashCode<UIPortal>> replicated;

  /** The scheduler that evicts a second time the changed sites, faked by its mock. */
  private ScheduledExecutorService secondEvictionExecutor;

  /** The cache that is tested. */
  private UIPortalCache uiPortalCache;

  /** The listeners indexed by the events they listen to. */
  private Map<String, Listener<LayoutService, ?>> listeners;

  @Before
  public void setUp() {
    replicated = mock(ExoCache.class);
    when(replicated.getName()).thenReturn("portal.UIPortal");
    when(replicated.getMaxSize()).thenReturn(5000);
    when(replicated.getLiveTime()).thenReturn(86_400L);
    secondEvictionExecutor = mock(ScheduledExecutorService.class);
    // With a null container no stop is tied to a container lifecycle.
    uiPortalCache = new UIPortalCache(new AsyncInvalidationExoCache<>(replicated),
                                      () -> META_PORTAL,
                                      null,
                                      secondEvictionExecutor);

    listeners = new HashMap<>();
    ListenerService listenerService = mock(ListenerService.class);
    // Each listener is kept under its event name. A second listener for the same event replaces
    // the first.
    doAnswer(invocation -> listeners.put(invocation.getArgument(0), invocation.getArgument(1)))
                                    .when(listenerService)
                                    .addListener(any(String.class), any(Listener.class));
    uiPortalCache.listenTo(listenerService);
  }

  /** A site built on this node is kept locally, never sent to the replicated cache. */
  @Test
  public void testABuiltSiteStaysOnTheNodeThatBuiltIt() {
    UIPortal administration = build(SiteKey.portal("administration"));

    assertSame(administration, uiPortalCache.get(SiteKey.portal("administration")));
    verify(replicated, never()).put(any(), any());
  }

  /** A saved site is evicted on every node, so the next access reads the fresh configuration. */
  @Test
  public void testASavedSiteIsEvictedOnEveryNode() throws Exception {
    // This key is built by its constructor, not by SiteKey.portal. Both forms must name the same
    // entry.
    build(new SiteKey(PortalConfig.PORTAL_TYPE, "administration"));

    fire(LayoutService.PORTAL_CONFIG_UPDATED,
         new PortalConfig(PortalConfig.PORTAL_TYPE, "administration"));

    assertNull(uiPortalCache.get(SiteKey.portal("administration")));
    // An eviction reaches the other nodes as a put of the site key on the replicated cache.
    verify(replicated).put(eq(SiteKey.portal("administration")), any());
  }

  /** A created or a removed site is evicted too. */
  @Test
  public void testACreatedOrRemovedSiteIsEvictedOnEveryNode() throws Exception {
    build(SiteKey.group("/spaces/team"));
    fire(LayoutService.PORTAL_CONFIG_REMOVED,
         new PortalConfig(PortalConfig.GROUP_TYPE, "/spaces/team"));
    assertNull(uiPortalCache.get(SiteKey.group("/spaces/team")));

    build(SiteKey.group("/spaces/team"));
    fire(LayoutService.PORTAL_CONFIG_CREATED,
         new PortalConfig(PortalConfig.GROUP_TYPE, "/spaces/team"));
    assertNull(uiPortalCache.get(SiteKey.group("/spaces/team")));
  }

  /** A change of the meta site evicts every site. */
  @Test
  public void testAChangedMetaSiteEvictsEverySiteOnEveryNode() throws Exception {
    build(SiteKey.portal("administration"));
    // This site is the meta site named by META_PORTAL.
    build(SiteKey.portal("dw"));

    fire(LayoutService.PORTAL_CONFIG_UPDATED,
         new PortalConfig(PortalConfig.PORTAL_TYPE, META_PORTAL));

    assertNull(uiPortalCache.get(SiteKey.portal("administration")));
    assertNull(uiPortalCache.get(SiteKey.portal("dw")));
    // A single eviction of every site is sent, not one per site key.
    ExoCache untyped = replicated;
    // The cache is viewed through a raw type so the captor can take a key that is not a SiteKey.
    // The eviction of every site is sent under such a key, which the typed put would not accept.
    ArgumentCaptor<Serializable> sent = ArgumentCaptor.forClass(Serializable.class);
    verify(untyped).put(sent.capture(), any());
    assertFalse(sent.getValue() instanceof SiteKey);
  }

  /** A changed site is evicted a second time after a delay. */
  @Test
  public void testAChangedSiteIsEvictedASecondTimeAfterTheDelay() throws Exception {
    build(SiteKey.portal("administration"));

    fire(LayoutService.PORTAL_CONFIG_UPDATED,
         new PortalConfig(PortalConfig.PORTAL_TYPE, "administration"));

    ArgumentCaptor<Runnable> secondEviction = ArgumentCaptor.forClass(Runnable.class);
    verify(secondEvictionExecutor).schedule(secondEviction.capture(),
                                            eq(UIPortalCache.SECOND_EVICTION_DELAY),
                                            eq(TimeUnit.SECONDS));

    // A stale copy loaded since the first eviction is erased by the second one.
    build(SiteKey.portal("administration"));
    // The captured task runs here directly instead of after its 10 seconds.
    secondEviction.getValue().run();
    assertNull(uiPortalCache.get(SiteKey.portal("administration")));
  }

  /** A stale build clears only the sites built by this node, nothing is sent to the other nodes. */
  @Test
  public void testAStaleBuildClearsTheBuildsOfThisNodeOnly() {
    build(SiteKey.portal("administration"));
    build(SiteKey.portal("dw"));

    uiPortalCache.clearLocal();

    assertTrue(uiPortalCache.getLocalSites().isEmpty());
    verify(replicated, never()).put(any(), any());
  }

  /** A failure of the second eviction does not escape its task. */
  @Test
  public void testAFailedSecondEvictionDoesNotEscapeItsTask() {
    // The meta site name can be read only once: the second eviction fails.
    AtomicInteger calls = new AtomicInteger();
    // The first eviction reads the meta site name, and the delayed eviction reads it again and
    // fails.
    uiPortalCache = new UIPortalCache(new AsyncInvalidationExoCache<>(replicated),
                                      () -> {
                                        if (calls.incrementAndGet() > 1) {
                                          throw new IllegalStateException("The meta site name cannot be read");
                                        }
                                        return META_PORTAL;
                                      },
                                      null,
                                      secondEvictionExecutor);

    uiPortalCache.evictChanged(SiteKey.portal("administration"));

    ArgumentCaptor<Runnable> secondEviction = ArgumentCaptor.forClass(Runnable.class);
    verify(secondEvictionExecutor).schedule(secondEviction.capture(),
                                            eq(UIPortalCache.SECOND_EVICTION_DELAY),
                                            eq(TimeUnit.SECONDS));
    // The failure must not escape the task.
    secondEviction.getValue().run();

    // Two reads mean the first eviction read the name and the task tried a second read. The run
    // above returned even though that read threw.
    assertEquals(2L, calls.get());
  }

  /** The second evictions stop with the container. */
  @Test
  public void testTheStopOfTheContainerStopsTheSecondEvictions() {
    // The container is started so that its later stop is the one that shuts down the scheduler.
    ExoContainer container = new ExoContainer();
    container.start();
    uiPortalCache = new UIPortalCache(new AsyncInvalidationExoCache<>(replicated),
                                      () -> META_PORTAL,
                                      container,
                                      secondEvictionExecutor);

    // Tying the scheduler to the container does not stop it yet. Only the container's stop shuts
    // it down.
    uiPortalCache.stopWithContainer();
    verify(secondEvictionExecutor, never()).shutdown();

    container.stop();
    verify(secondEvictionExecutor).shutdown();
  }

  /** The stop runs the waiting second evictions before it ends the scheduler. */
  @Test
  public void testTheStopRunsTheWaitingSecondEvictionsThenEndsTheScheduler() {
    // The second evictions wait 200ms instead of their delay.
    ScheduledThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(1) {
      @Override
      public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        // Every task waits 200ms whatever delay is asked. The stop then finds a task still
        // waiting, yet the test does not last the 10 seconds.
        return super.schedule(command, 200, MILLISECONDS);
      }
    };
    uiPortalCache = new UIPortalCache(new AsyncInvalidationExoCache<>(replicated),
                                      () -> META_PORTAL,
                                      null,
                                      scheduler);
    SiteKey siteKey = SiteKey.portal("administration");
    uiPortalCache.evictChanged(siteKey);
    // The site is built after the change, so the cache holds it again when the waiting second
    // eviction runs.
    build(siteKey);

    uiPortalCache.stop();

    // Termination right after stop() shows that stop() waits for the queued task instead of
    // dropping it.
    assertTrue(scheduler.isTerminated());
    assertNull("The waiting second eviction ran before the stop ended", uiPortalCache.get(siteKey));
  }

  /** A change received after the stop is evicted once, without failing. */
  @Test
  public void testAChangeAfterTheStopIsEvictedOnceWithoutFailing() throws Exception {
    build(SiteKey.portal("administration"));
    // The scheduler is a mock, so its stop ends nothing. Making schedule throw stands for a
    // scheduler that has been shut down.
    when(secondEvictionExecutor.schedule(any(Runnable.class), eq(UIPortalCache.SECOND_EVICTION_DELAY), eq(TimeUnit.SECONDS)))
                                 .thenThrow(new RejectedExecutionException());
    uiPortalCache.stop();

    // No exception must escape from a configuration change received after the stop.
    uiPortalCache.evictChanged(SiteKey.portal("administration"));

    // The first eviction still happens even though the second cannot be scheduled.
    assertNull(uiPortalCache.get(SiteKey.portal("administration")));
  }

  /** The events that change a site are listened to. */
  @Test
  public void testTheSiteChangesAreListenedTo() {
    assertEquals(Set.of(LayoutService.PORTAL_CONFIG_CREATED,
                        LayoutService.PORTAL_CONFIG_UPDATED,
                        LayoutService.PORTAL_CONFIG_REMOVED),
                 listeners.keySet());
  }

  /** Makes this node build the UIPortal of the given site. */
  private UIPortal build(SiteKey siteKey) {
    // Only getSiteKey is stubbed, so the cache may key a site only by it.
    UIPortal uiPortal = mock(UIPortal.class);
    when(uiPortal.getSiteKey()).thenReturn(siteKey);
    uiPortalCache.put(uiPortal);
    return uiPortal;
  }

  /** Fires an event through the captured listeners, with a null source. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void fire(String eventName, Object data) throws Exception {
    Listener listener = listeners.get(eventName);
    // The source is null, so the listeners may rely only on the event data.
    listener.onEvent(new Event(eventName, null, data));
  }

}
