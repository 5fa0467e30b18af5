/*
 * Builds two UIPortal caches over one replicated cache, fills both with the same two sites, and
 * checks that a portal config update heard by the first node only evicts that site on both nodes.
 */
package org.welvelix.portal.webui.workspace;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import org.junit.Test;
import org.welvelix.portal.config.model.PortalConfig;
import org.welvelix.portal.mop.SiteKey;
import org.welvelix.portal.mop.service.LayoutService;
import org.welvelix.portal.webui.portal.UIPortal;
import org.welvelix.services.cache.ReplicatedExoCache;
import org.welvelix.services.cache.invalidation.AsyncInvalidationExoCache;
import org.welvelix.services.cache.invalidation.HashCode;
import org.welvelix.services.listener.ListenerService;

/** Two nodes sharing one replicated cache. */
public class UIPortalCacheClusterTest {

  @Test
  public void testASiteSavedOnOneNodeLeavesEveryNode() throws Exception {
    var cluster = new ReplicatedExoCache<SiteKey, HashCode<UIPortal>>("portal.UIPortal", 100, 60);
    ListenerService listenerServiceOfA = new ListenerService();
    List<UIPortalCache> nodes = List.of(node(cluster), node(cluster));
    // Only the first node listens, so the second can lose the site only through the shared
    // replicated cache.
    nodes.get(0).listenTo(listenerServiceOfA);
    for (UIPortalCache node : nodes) {
      node.put(new UIPortal(SiteKey.portal("administration")));
      node.put(new UIPortal(SiteKey.portal("intranet")));
    }

    listenerServiceOfA.broadcast(LayoutService.PORTAL_CONFIG_UPDATED, null,
                                 new PortalConfig(PortalConfig.PORTAL_TYPE, "administration"));

    // The intranet site stays on each node; only the updated administration site goes.
    for (UIPortalCache node : nodes)
      assertEquals(Set.of(SiteKey.portal("intranet")), node.getLocalSites());
  }

  private static UIPortalCache node(ReplicatedExoCache<SiteKey, HashCode<UIPortal>> cluster) {
    // The mocked executor runs none of the tasks handed to it.
    return new UIPortalCache(new AsyncInvalidationExoCache<>(cluster), () -> "dw", null, mock(ScheduledExecutorService.class));
  }
}
