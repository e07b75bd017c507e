/*
 * Names of stored fetch statements, held as String constants. Each constant's value is spelled
 * exactly like its identifier without the S_ prefix; for example, S_Tables is "Tables". Interface
 * fields are implicitly public, static and final, so each constant is a compile-time value that
 * can be used wherever a statement name is needed.
 */
package COM.dradevo._119;

/**
 * The interface has no public modifier, so only types in package COM.dradevo._119 can implement it
 * or refer to these constants.
 */
interface StatementNames
{
  //names of the stored fetch statements

  String S_Publications="Publications";
  String S_Views="Views";
  String S_MethodAliases="MethodAliases";
  String S_Schemas="Schemas";
  String S_TablesAndViews="TablesAndViews";
  String S_Tables="Tables";
  String S_TablePropertiesBySchemaNameAndTableName="TablePropertiesBySchemaNameAndTableName";
  String S_ReplicationDB="ReplicationDB";
  /**
   * Names ending in ByX or ByXAndY list the keys in their wording, such as table id, publication
   * id, schema name and object name. Keep any new constant's value identical to its identifier
   * after S_, following the pattern here.
   */
  String S_ColumnsByTableId="ColumnsByTableId";
  String S_IndexesByTableId="IndexesByTableId";
  String S_IndexPropertiesBySchemaNameAndIndexName="IndexPropertiesBySchemaNameAndIndexName";
  String S_IndexByIndexNameAndSchemaName="IndexByIndexNameAndSchemaName";
  String S_KeysByTableId="KeysByTableId";
  String S_TableByTableNameAndSchemaName="TableByTableNameAndSchemaName";
  String S_ViewDefByTableId="ViewDefByTableId";
  String S_ViewByViewNameAndSchemaName="ViewByViewNameAndSchemaName";
  /**
   * Pub-prefixed names here, and again from S_PubJarFilesByPublicationId to
   * S_PubChecksByPublicationIdAndTableId, all include PublicationId in their wording. Some of them
   * also include TableId.
   */
  String S_PubColumnsByPublicationIdAndTableId="PubColumnsByPublicationIdAndTableId";
  String S_PubParamsByPublicationId="PubParamsByPublicationId";
  String S_PubTablesByPublicationId="PubTablesByPublicationId";
  String S_PubConglomeratesByPublicationId="PubConglomeratesByPublicationId";
  String S_PubMethodAliasesByPublicationId="PubMethodAliasesByPublicationId";
  String S_PubViewsByPublicationId="PubViewsByPublicationId";
  String S_ChecksByTableId="ChecksByTableId";
  String S_PublicationByPublicationNameAndSchemaName="PublicationByPublicationNameAndSchemaName";
  String S_ColumnTypes="ColumnTypes";
  String S_StatementTextByName="StatementTextByName";
  String S_ForeignKeysByTableId="ForeignKeysByTableId";
  String S_StoredStatementsAll="StoredStatementsAll";
  String S_StoredStatementsNonSystem="StoredStatementsNonSystem";
  String S_JarFiles="JarFiles";
  String S_Triggers="Triggers";
  String S_PubJarFilesByPublicationId="PubJarFilesByPublicationId";
  String S_PubStoredStatementsByPublicationId="PubStoredStatementsByPublicationId";
  String S_PubDatabasePropertiesByPublicationId="PubDatabasePropertiesByPublicationId";
  String S_PubIndexesByPublicationIdAndTableId="PubIndexesByPublicationIdAndTableId";
  String S_PubKeysByPublicationIdAndTableId="PubKeysByPublicationIdAndTableId";
  String S_PubForeignKeysByPublicationIdAndTableId="PubForeignKeysByPublicationIdAndTableId";
  String S_PubChecksByPublicationIdAndTableId="PubChecksByPublicationIdAndTableId";
  String S_StatementByStatementNameAndSchemaName="StatementByStatementNameAndSchemaName";
  String S_JarFilesBySchemaNameAndFileName="JarFilesBySchemaNameAndFileName";
  String S_AliasBySchemaNameAndAliasName="AliasBySchemaNameAndAliasName";

}
