// Stand-in for DataExpress's ResolverBase: the base of the per-data-set statement resolver (ResolveHelper).
package borland.sql.dataset;

abstract class ResolverBase {
}
