import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.welvelix.portal.config.model.PortalConfig;
import org.welvelix.portal.mop.SiteKey;
import org.welvelix.portal.mop.service.LayoutService;
import org.welvelix.portal.webui.portal.UIPortal;
import org.welvelix.portal.webui.workspace.UIPortalCache;
import org.welvelix.services.cache.ReplicatedExoCache;
import org.welvelix.services.cache.invalidation.AsyncInvalidationExoCache;
import org.welvelix.services.cache.invalidation.HashCode;
import org.welvelix.services.listener.ListenerService;

/** Two nodes build the same sites; a site saved on node A leaves both nodes. */
public class TwoNodeSiteCache {

  public static void main(String[] args) throws Exception {
    // The stand-in of the cluster's replicated cache, shared by both nodes.
    var cluster = new ReplicatedExoCache<SiteKey, HashCode<UIPortal>>("portal.UIPortal", 5000, 86_400);
    ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    UIPortalCache nodeA = new UIPortalCache(new AsyncInvalidationExoCache<>(cluster), () -> "dw", null, scheduler);
    UIPortalCache nodeB = new UIPortalCache(new AsyncInvalidationExoCache<>(cluster), () -> "dw", null, scheduler);
    ListenerService listenerServiceOfA = new ListenerService();
    nodeA.listenTo(listenerServiceOfA);
    for (UIPortalCache node : new UIPortalCache[] { nodeA, nodeB }) {
      node.put(new UIPortal(SiteKey.portal("administration")));
      node.put(new UIPortal(SiteKey.portal("intranet")));
    }
    System.out.println("before: node A " + nodeA.getLocalSites() + ", node B " + nodeB.getLocalSites());

    System.out.println("node A saves portal::administration");
    listenerServiceOfA.broadcast(LayoutService.PORTAL_CONFIG_UPDATED, null,
                                 new PortalConfig(PortalConfig.PORTAL_TYPE, "administration"));
    System.out.println("after:  node A " + nodeA.getLocalSites() + ", node B " + nodeB.getLocalSites());
    // The second evictions would run in 10 seconds: the example does not wait for them.
    scheduler.shutdownNow();
  }
}
