/*
 * Manages saved database connections and moves metadata between them and the platform's project
 * model. Create, update, delete and list calls go straight to DDbConnectMapper. connInport opens a
 * saved connection through DbUtil and walks its JDBC metadata one table at a time. It writes
 * tables, columns and indexes through the mappers and the DProjectServiceImpl helpers, then
 * recounts the project's tables. getLocalDbInfoById reads a project's stored tables, columns and
 * indexes back into a SyncDbVo.
 */
package com.xh.web.service.impl;

import com.xh.common.core.domain.entity.SysUser;
import com.xh.common.utils.DateUtils;
import com.xh.common.utils.SecurityUtils;
import com.xh.common.utils.StringUtils;
import com.xh.utils.DbUtil;
import com.xh.web.domain.DColumn;
import com.xh.web.domain.DDbConnect;
import com.xh.web.domain.DProject;
import com.xh.web.domain.DTable;
import com.xh.web.domain.DTableIndex;
import com.xh.web.domain.vo.ImportColumnVo;
import com.xh.web.domain.vo.SyncDbVo;
import com.xh.web.mapper.DColumnMapper;
import com.xh.web.mapper.DDbConnectMapper;
import com.xh.web.mapper.DProjectMapper;
import com.xh.web.mapper.DTableIndexMapper;
import com.xh.web.mapper.DTableMapper;
import com.xh.web.service.IDDbConnectService;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.solon.annotation.Db;
import org.noear.solon.annotation.Component;
import org.noear.solon.annotation.Inject;

/**
 * 数据库连接Service业务层处理
 */
@Component
public class DDbConnectServiceImpl implements IDDbConnectService {
    @Db
    private DDbConnectMapper dDbConnectMapper;
    @Db
    private DProjectMapper dProjectMapper;
    @Db
    private DTableMapper dTableMapper;
    @Db
    private DColumnMapper dColumnMapper;
    @Db
    private DTableIndexMapper dTableIndexMapper;
    @Inject
    private DProjectServiceImpl dProjectService;

    @Override
    public List<DDbConnect> selectDDbConnectList(DDbConnect dDbConnect) {
        return dDbConnectMapper.selectDDbConnectList(dDbConnect);
    }

    @Override
    public int insertDDbConnect(DDbConnect dDbConnect) {
        return dDbConnectMapper.insertDDbConnect(dDbConnect);
    }

    @Override
    public int updateDDbConnect(DDbConnect dDbConnect) {
        return dDbConnectMapper.updateDDbConnect(dDbConnect);
    }

    @Override
    public int deleteDDbConnectByIds(String[] ids) {
        return dDbConnectMapper.deleteDDbConnectByIds(ids);
    }

    /**
     * 读取连接库的表、字段和索引（主键除外）写入项目；项目已有的表编码先删旧字段和索引再更新
     */
    @Override
    public void connInport(String connId, String projectId) throws Exception {
        // The login user is read first because its nick name and id stamp every updated table and
        // the project at the end.
        SysUser user = SecurityUtils.getLoginUser().getUser();
        DDbConnect dDbConnect = dDbConnectMapper.selectDDbConnectById(connId);
        String dbName = dDbConnect.getDbName();
        try (Connection conn = DbUtil.getConn(dDbConnect)) {
            DatabaseMetaData meta = conn.getMetaData();
            // dbName is passed as the catalog with a null schema pattern, so tables are matched by
            // catalog; only the type TABLE is requested, which leaves views out.
            ResultSet tables = meta.getTables(dbName, null, "%", new String[]{"TABLE"});
            while (tables.next()) {
                String tableCode = tables.getString("TABLE_NAME");
                String tableName = tables.getString("REMARKS");
                List<String> primaryKeys = new ArrayList<String>();
                ResultSet keys = meta.getPrimaryKeys(dbName, null, tableCode);
                while (keys.next()) {
                    primaryKeys.add(keys.getString("COLUMN_NAME"));
                }
                List<ImportColumnVo> columns = new ArrayList<ImportColumnVo>();
                ResultSet rs = meta.getColumns(dbName, null, tableCode, "%");
                while (rs.next()) {
                    ImportColumnVo column = new ImportColumnVo();
                    column.setColumnCode(rs.getString("COLUMN_NAME"));
                    column.setColumnName(rs.getString("REMARKS"));
                    column.setDataType(rs.getString("TYPE_NAME"));
                    // Scale is appended only when positive: size 10 with 2 digits gives "10,2".
                    // getInt returns 0 for a NULL DECIMAL_DIGITS, so no scale is added in that
                    // case.
                    int digits = rs.getInt("DECIMAL_DIGITS");
                    column.setdLength(rs.getString("COLUMN_SIZE") + (digits > 0 ? "," + digits : ""));
                    column.setIsEmpty(rs.getInt("NULLABLE") == DatabaseMetaData.columnNoNulls ? "1" : "0");
                    column.setIsPrimarykey(primaryKeys.contains(column.getColumnCode()) ? "1" : "0");
                    column.setDefaultValue(rs.getString("COLUMN_DEF"));
                    columns.add(column);
                }
                // The lookup is by table code within the project, so importing the same connection
                // again updates existing tables instead of adding new ones.
                DTable dTable = dTableMapper.selectDTableByCode(tableCode, projectId);
                String tableId;
                if (dTable != null) {
                    // Removing the stored columns and indexes of this table code before the
                    // inserts below keeps a re-import from adding a second copy of each.
                    dColumnMapper.deleteAllColumnByProjectId(projectId, tableCode);
                    dTableIndexMapper.deleteAllIndexByProjectId(projectId, tableCode);
                    dTable.setTableName(tableName);
                    dTable.setColumnNum(columns.size());
                    dTable.setUpdateName(user.getNickName());
                    dTable.setUpdateBy(user.getUserId().toString());
                    dTable.setUpdateDate(DateUtils.getNowDate());
                    dTableMapper.updateDTable(dTable);
                    tableId = dTable.getId();
                } else {
                    // A new table gets its record from the project service, which returns the id
                    // the column inserts below are attached to.
                    tableId = dProjectService.insertTableImport(user, projectId, tableName, tableCode, columns.size());
                }
                for (ImportColumnVo column : columns) {
                    DColumn dColumn = new DColumn();
                    // insertColumnImport only fills the empty DColumn; the database insert happens
                    // on the next line, after it returns.
                    dProjectService.insertColumnImport(user, projectId, tableId, column, dColumn, tableCode);
                    dColumnMapper.insertDColumn(dColumn);
                }
                // LinkedHashMap keeps indexes in the order the driver reports them, and merge
                // joins the columns of a multi-column index in row order, so an index over a then
                // b is stored as "a,b".
                Map<String, String> indexColumns = new LinkedHashMap<String, String>();
                Map<String, String> indexTypes = new LinkedHashMap<String, String>();
                // unique=false asks for non-unique indexes as well, and approximate=false asks for
                // exact rather than cached statistics.
                ResultSet indexes = meta.getIndexInfo(dbName, null, tableCode, false, false);
                while (indexes.next()) {
                    String indexName = indexes.getString("INDEX_NAME");
                    // Only an index named exactly PRIMARY is skipped, because primary keys are
                    // already flagged on the columns; a key index under any other name is imported
                    // like the rest.
                    if (!"PRIMARY".equals(indexName)) {
                        indexColumns.merge(indexName, indexes.getString("COLUMN_NAME"), (a, b) -> a + "," + b);
                        // NON_UNIQUE true maps to "normal" and false to "unique"; later rows of
                        // the same index overwrite the entry with their own flag.
                        indexTypes.put(indexName, indexes.getBoolean("NON_UNIQUE") ? "normal" : "unique");
                    }
                }
                for (String indexName : indexColumns.keySet()) {
                    // Each index gets a fresh DTableIndex along with its joined column list and
                    // its type; unlike the column loop, no mapper call follows here.
                    dProjectService.insertIndexImport(user, projectId, indexName, tableCode, tableName, new DTableIndex(),
                            indexColumns.get(indexName), indexTypes.get(indexName));
                }
            }
        }
        // The table count is recounted from the stored tables rather than incremented, so tables
        // that were updated and tables that were added both give the right total.
        DProject dProject = dProjectMapper.selectDProjectById(projectId);
        dProject.setTableNum(dTableMapper.selectTableNumByProjectId(projectId));
        dProject.setUpdateName(user.getNickName());
        dProject.setUpdateDate(DateUtils.getNowDate());
        dProjectMapper.updateDProject(dProject);
    }

    @Override
    public SyncDbVo getLocalDbInfoById(String projectId, String tableCode) {
        // An empty or null table code is turned into null before it is set on all three filter
        // records, so none of them ever carries an empty string.
        String code = StringUtils.isEmpty(tableCode) ? null : tableCode;
        DTable dTable = new DTable();
        dTable.setProjectId(projectId);
        dTable.setTableCode(code);
        // The tables and columns are limited to delFlag "0", while the index filter below sets no
        // delete flag.
        dTable.setDelFlag("0");
        DColumn dColumn = new DColumn();
        dColumn.setProjectId(projectId);
        dColumn.setTableCode(code);
        dColumn.setDelFlag("0");
        DTableIndex dTableIndex = new DTableIndex();
        dTableIndex.setProjectId(projectId);
        dTableIndex.setTableCode(code);
        // Only projectId and the three lists are set on the result.
        SyncDbVo syncDbVo = new SyncDbVo();
        syncDbVo.setProjectId(projectId);
        syncDbVo.setdTableList(dTableMapper.selectDTableList(dTable));
        syncDbVo.setdColumnList(dColumnMapper.selectDColumnList(dColumn));
        syncDbVo.setdTableIndexList(dTableIndexMapper.selectDTableIndexList(dTableIndex));
        return syncDbVo;
    }
}
