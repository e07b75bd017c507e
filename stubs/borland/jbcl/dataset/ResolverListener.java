// Stand-in for DataExpress's ResolverListener: the listener a resolver may hold for its saves.
package borland.jbcl.dataset;

public interface ResolverListener extends java.util.EventListener {
}
