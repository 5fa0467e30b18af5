package org.welvelix.portal.webui.workspace;

import java.util.List;
import java.util.Set;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.welvelix.container.ExoContainer;
import org.welvelix.portal.config.model.PortalConfig;
import org.welvelix.portal.mop.SiteKey;
import org.welvelix.portal.mop.service.LayoutService;
import org.welvelix.portal.webui.portal.UIPortal;
import org.welvelix.services.cache.invalidation.AsyncInvalidationExoCache;
import org.welvelix.services.listener.Listener;
import org.welvelix.services.listener.ListenerService;

/**
 * The site UIs built by this node. A created, saved or removed site is evicted on every node at
 * once, then a second time after a delay, which erases a stale copy built in between.
 */
public class UIPortalCache {

  private static final Logger LOG = Logger.getLogger(UIPortalCache.class.getName());

  /** The delay of the second eviction, in seconds. */
  static final long SECOND_EVICTION_DELAY = 10;

  private final AsyncInvalidationExoCache<SiteKey, UIPortal> cache;

  private final Supplier<String> metaPortalName;

  private final ExoContainer container;

  private final ScheduledExecutorService secondEvictionExecutor;

  public UIPortalCache(AsyncInvalidationExoCache<SiteKey, UIPortal> cache,
                       Supplier<String> metaPortalName,
                       ExoContainer container,
                       ScheduledExecutorService secondEvictionExecutor) {
    this.cache = cache;
    this.metaPortalName = metaPortalName;
    this.container = container;
    this.secondEvictionExecutor = secondEvictionExecutor;
  }

  /** Evicts every site that the layout creates, saves or removes. */
  public void listenTo(ListenerService listenerService) {
    Listener<Object, PortalConfig> listener = event -> evictChanged(new SiteKey(event.getData().getType(),
                                                                                 event.getData().getName()));
    for (String eventName : List.of(LayoutService.PORTAL_CONFIG_CREATED,
                                    LayoutService.PORTAL_CONFIG_UPDATED,
                                    LayoutService.PORTAL_CONFIG_REMOVED)) {
      listenerService.addListener(eventName, listener);
    }
  }

  public UIPortal get(SiteKey siteKey) {
    return cache.get(siteKey);
  }

  public void put(UIPortal uiPortal) {
    cache.put(uiPortal.getSiteKey(), uiPortal);
  }

  /** Evicts the changed site on every node, now and once more after the delay. */
  public void evictChanged(SiteKey siteKey) {
    evict(siteKey);
    try {
      secondEvictionExecutor.schedule(() -> {
        try {
          evict(siteKey);
        } catch (RuntimeException e) {
          LOG.log(Level.WARNING, "The second eviction of " + siteKey + " from " + cache.getName() + " failed", e);
        }
      }, SECOND_EVICTION_DELAY, TimeUnit.SECONDS);
    } catch (RejectedExecutionException e) {
      LOG.log(Level.WARNING, "The second eviction of " + siteKey + " is refused: the cache is stopped", e);
    }
  }

  /** A change of the meta site evicts every site. */
  private void evict(SiteKey siteKey) {
    if (SiteKey.portal(metaPortalName.get()).equals(siteKey))
      cache.clearCache();
    else
      cache.remove(siteKey);
  }

  /** After a stale build: clears the sites built by this node only. */
  public void clearLocal() {
    cache.clearLocal();
  }

  public Set<SiteKey> getLocalSites() {
    return cache.getLocalKeys();
  }

  /** Has the container's stop stop the second evictions. */
  public void stopWithContainer() {
    if (container != null)
      container.addStopAction(this::stop);
  }

  /** Ends the scheduler, once the second evictions still waiting have run. */
  public void stop() {
    secondEvictionExecutor.shutdown();
    try {
      if (!secondEvictionExecutor.awaitTermination(2 * SECOND_EVICTION_DELAY, TimeUnit.SECONDS))
        LOG.warning("The second evictions of " + cache.getName() + " did not end in time");
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }
}
