/*
 * Implements the project service: creating, editing, deleting and handing over data-design
 * projects and their members, and bringing table, column and index definitions into a project from
 * four sources. Project edits, deletion and transfer compare the logged-in user from SecurityUtils
 * with the stored owner id and return 0 on a mismatch. Imports arrive as a desktop sync payload
 * (importProject), staged import rows (updateOrInsertProject), an Excel workbook (syncInportDb) or
 * a JSON file (synImportJson). Each import writes through the table, column and index mappers and
 * records progress on a DImport row; the last two set that row's status to "2" on failure. Helper
 * methods fill or insert single rows with audit fields.
 */
package com.xh.web.service.impl;

import cn.hutool.core.bean.BeanUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.xh.common.constant.GenConstants;
import com.xh.common.core.domain.AjaxResult;
import com.xh.common.core.domain.entity.SysUser;
import com.xh.common.exception.CustomException;
import com.xh.common.utils.DateUtils;
import com.xh.common.utils.ExcelUtil;
import com.xh.common.utils.SecurityUtils;
import com.xh.common.utils.StringUtils;
import com.xh.common.utils.file.FileUtils;
import com.xh.common.utils.uuid.IdUtils;
import com.xh.utils.GenUtils;
import com.xh.web.domain.DColumn;
import com.xh.web.domain.DColumnImport;
import com.xh.web.domain.DImport;
import com.xh.web.domain.DProject;
import com.xh.web.domain.DProjectAuth;
import com.xh.web.domain.DTable;
import com.xh.web.domain.DTableImport;
import com.xh.web.domain.DTableIndex;
import com.xh.web.domain.TProject;
import com.xh.web.domain.vo.ImportColumnVo;
import com.xh.web.domain.vo.ProjectVo;
import com.xh.web.domain.vo.SyncDbVo;
import com.xh.web.mapper.DColumnImportMapper;
import com.xh.web.mapper.DColumnMapper;
import com.xh.web.mapper.DImportMapper;
import com.xh.web.mapper.DProjectAuthMapper;
import com.xh.web.mapper.DProjectHisMapper;
import com.xh.web.mapper.DProjectMapper;
import com.xh.web.mapper.DTableImportMapper;
import com.xh.web.mapper.DTableIndexMapper;
import com.xh.web.mapper.DTableMapper;
import com.xh.web.mapper.TProjectMapper;
import com.xh.web.service.IDProjectService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.map.HashedMap;
import org.apache.ibatis.solon.annotation.Db;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.noear.solon.annotation.ProxyComponent;
import org.noear.solon.core.handle.UploadedFile;
import org.noear.solon.data.annotation.Tran;

/**
 * 项目管理Service业务层处理
 */
@ProxyComponent
public class DProjectServiceImpl implements IDProjectService {

    @Db
    private DProjectMapper dProjectMapper;
    @Db
    private DProjectAuthMapper dProjectAuthMapper;
    @Db
    private DTableImportMapper dTableImportMapper;
    @Db
    private DColumnImportMapper dColumnImportMapper;
    @Db
    private DImportMapper dImportMapper;
    @Db
    private DTableMapper dTableMapper;
    @Db
    private DColumnMapper dColumnMapper;
    @Db
    private DProjectHisMapper dProjectHisMapper;
    @Db
    private DTableIndexMapper dTableIndexMapper;
    @Db
    private TProjectMapper tProjectMapper;
    /**
     * 查询项目管理
     *
     * @param id 项目ID
     * @return 项目管理
     */
    @Override
    public DProject selectDProjectById(String id) {
        return dProjectMapper.selectDProjectById(id);
    }

    /**
     * 查询所有项目关联其他信息
     *
     * @param dProject 项目信息
     * @return 项目集合
     */
    @Override
    public List<ProjectVo> selectAllProject(DProject dProject) {
        // Passes the filter straight to the mapper. importProject reuses this query with
        // projectCode and ownerId set to find its target project.
        return dProjectMapper.selectAllProject(dProject);
    }

    /**
     * 查询项目管理列表
     *
     * @param dProject 项目管理
     * @return 项目管理
     */
    @Override
    public List<DProject> selectDProjectList(DProject dProject){
        return dProjectMapper.selectDProjectList(dProject);
    }

    /**
     * 新增项目管理
     *
     * @param dProject 项目管理
     * @return 结果
     */
    @Override
    public int insertDProject(DProject dProject) {
        // A null argument returns 0, the same value callers get for a refused edit.
        if (dProject == null) return 0;
        SysUser user = SecurityUtils.getLoginUser().getUser();
        // A non-null id selects the edit path. Only the stored owner may edit; a missing project
        // is refused the same way as a foreign one, and both return 0.
        if(StringUtils.isNotNull(dProject.getId())){ // 修改
            DProject oldProject = dProjectMapper.selectDProjectById(dProject.getId());
            if (oldProject == null || user.getUserId().longValue() != oldProject.getOwnerId()){ // 非项目主任无权修改
                return 0;
            }
            // Only the update audit fields are stamped here. The rest of the caller's object is
            // passed to updateDProject unchanged.
            dProject.setUpdateName(user.getNickName());
            dProject.setUpdateBy(user.getUserId().toString());
            dProject.setUpdateDate(new Date());
            return  dProjectMapper.updateDProject(dProject);
        } else { // 新增
            // The code is built from this user's existing project count. With 6 projects the
            // suffix is 7 formatted to four digits, "0007", so the code is "D", then today's date
            // as eight digits yyyyMMdd, then "0007".
            int count = dProjectMapper.selectProjectCount(user.getUserId());
            String str = String.format("%04d", (count + 1));
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
            dProject.setProjectCode("D" + dateFormat.format(new Date()) + str);
            dProject.setOwnerId(user.getUserId()); // 立项人ID 当前登录人ID
            dProject.setCreateName(user.getNickName());
            dProject.setUpdateName(user.getNickName());
            dProject.setCreateBy(user.getUserId().toString());
            dProject.setCreateDate(new Date());
            dProject.setUpdateBy(user.getUserId().toString());
            dProject.setUpdateDate(new Date());
            dProject.setDelFlag("0");
            return  dProjectMapper.insertDProject(dProject);
        }

    }


    /**
     * 修改项目管理
     *
     * @param id 项目ID
     * @param dProject 项目管理
     * @return 结果
     */
    @Override
    public int updateDProject(String id, DProject dProject) {
        // Loads the stored project and edits that copy rather than saving the argument. Only name,
        // database type and remarks, plus the owner below, are taken from dProject.
        SysUser user = SecurityUtils.getLoginUser().getUser();
        DProject oldProject = dProjectMapper.selectDProjectById(id);
        if ( dProject == null){
            return 0;
        }
        if (user.getUserId().longValue() != oldProject.getOwnerId()){ // 非项目主任无权修改
            return 0;
        }
        // When a system project id is given, ownership passes to the owner of that TProject. After
        // this save, the current user may no longer pass the owner checks in this class.
        if(StringUtils.isNotEmpty(dProject.getSysProjectId())){
           TProject tProject = tProjectMapper.selectTProjectById(dProject.getSysProjectId());
           oldProject.setOwnerId(new Long (tProject.getOwnerId()));
        }
        oldProject.setProjectName(dProject.getProjectName());
        oldProject.setDbType(dProject.getDbType());
        oldProject.setRemarks(dProject.getRemarks());

        oldProject.setUpdateName(user.getNickName());
        oldProject.setUpdateBy(user.getUserId().toString());
        oldProject.setUpdateDate(new Date());
        return  dProjectMapper.updateDProject(oldProject);
    }

    /**
     * 删除项目管理对象
     *
     * @param id 项目ID
     * @return 结果
     */
    @Override
    public int deleteDProjectById(String id) {
        // Returns 0 unless the logged-in user is the stored owner; only then is the row removed
        // through deleteDProjectById.
        SysUser user = SecurityUtils.getLoginUser().getUser();
        DProject oldProject = dProjectMapper.selectDProjectById(id);
        if (user.getUserId().longValue() != oldProject.getOwnerId()){ // 非项目主任无权删除
            return 0;
        } else if( id == null){
            return 0;
        } else {
            return dProjectMapper.deleteDProjectById(id);
        }
    }

    @Override
    public int transfer(String id, SysUser sysUser){
        // Only the current owner may hand the project over. The stored entity is re-saved with
        // just ownerId changed, so after a successful transfer the caller loses the edit, delete
        // and transfer rights checked here.
        SysUser user = SecurityUtils.getLoginUser().getUser();
        DProject dProject = dProjectMapper.selectDProjectById(id);
        if (user.getUserId().longValue() != dProject.getOwnerId()){ // 非项目主任无权移交
            return 0;
        }
        dProject.setOwnerId(sysUser.getUserId());
        return dProjectMapper.updateDProject(dProject);
    }

    @Override
    public int addmembers(String id, SysUser sysUser) {
        // Creates a membership row linking the project id to the given user. The logged-in user is
        // recorded as creator and updater, and the member's phone and nickname are copied onto the
        // row.
        SysUser loginUser = SecurityUtils.getLoginUser().getUser();
        DProjectAuth dProjectAuth = new DProjectAuth();
        dProjectAuth.setProjectId(id);
        dProjectAuth.setUserId(sysUser.getUserId());
        dProjectAuth.setCreateBy(loginUser.getUserId().toString());
        dProjectAuth.setCreateName(loginUser.getNickName());
        dProjectAuth.setCreateDate(new Date());
        dProjectAuth.setUpdateBy(loginUser.getUserId().toString());
        dProjectAuth.setUpdateDate(new Date());
        dProjectAuth.setDelFlag("0");
        dProjectAuth.setPhonenumber(sysUser.getPhonenumber());
        dProjectAuth.setUserName(sysUser.getNickName());
        return dProjectAuthMapper.insertDProjectAuth(dProjectAuth);
    }

    @Override
    public List<DProjectAuth> selectMembers(String id) {
        return dProjectAuthMapper.selectDProjectAuthList(id);
    }

    @Override
    public int deleteAuthById(String id) {
        return dProjectAuthMapper.deleteAuthById(id);
    }

    @Override
    public DProject selectDProjectByCode(String projectCode) {

        return null;
    }

    /**
     * 根据主项目的项目编码和项目负责人.
     *
     * @param syncDbVo 要同步的数据
     * @return 处理结果 成功失败
     */
    @Tran
    @Override
    public AjaxResult importProject(SyncDbVo syncDbVo) {
        // Credentials are checked before anything is written, so an empty user name or password
        // fails without touching the database.
        if(StringUtils.isEmpty(syncDbVo.getUserName())){
            return AjaxResult.error("平台用户不能为空,导入失败");
        }
        if(StringUtils.isEmpty(syncDbVo.getPassword())){
            return AjaxResult.error("平台密码不能为空,导入失败");
        }
        // 平台账号校验：经登录替身核对平台用户名和密码，不正确时 sysUser 为空
        SysUser sysUser = SecurityUtils.checkUser(syncDbVo.getUserName(), syncDbVo.getPassword());

        // A null sysUser means the credentials did not match, and control falls through to the
        // error at the end.
        if(sysUser != null){
            if(StringUtils.isNull(syncDbVo.getProjectCode())){
                return AjaxResult.error("数据库编码不能为空");
            }
            DProject project  = new DProject();
            // The project is looked up by code and owner together, so the code must belong to a
            // project owned by the platform user; the first match is used.
            project.setProjectCode(syncDbVo.getProjectCode());
            project.setOwnerId(sysUser.getUserId());
            List<ProjectVo> dProjects = dProjectMapper.selectAllProject(project);
            if(dProjects.isEmpty()){
                return AjaxResult.error("数据库未查询到,请检查数据库编码是否正确");
            }
            DProject dProject = dProjects.get(0);
            // The import record is written first, with its table count equal to the number of
            // tables in the payload and status "1". It runs in the same @Tran transaction as the
            // table writes below.
            DImport dImport = new DImport();
            dImport.setUpdateDate(DateUtils.getNowDate());
            dImport.setUpdateBy(sysUser.getUserId().toString());  //当前导入人id
            dImport.setCreateBy(sysUser.getUserId().toString());
            dImport.setCreateName(sysUser.getNickName());
            dImport.setCreateDate(DateUtils.getNowDate());
            dImport.setDelFlag("0");
            dImport.setProjectId(dProject.getId());
            dImport.setProjectCode(dProject.getProjectCode());
            dImport.setProjectName(dProject.getProjectName());
            dImport.setImportMode("桌面版同步");
            dImport.setTableNum(syncDbVo.getdTableList().size());
            dImport.setInportStatus("1");
            dImportMapper.insertDImport(dImport);
            // Each incoming table replaces any existing one with the same code in the project. The
            // old table, its columns and its indexes are deleted first, so re-syncing the same
            // table does not duplicate them.
            for(DTable dTable : syncDbVo.getdTableList()){
                //删除表，
                dTableMapper.deleteAllTableByProjectId(dProject.getId(),dTable.getTableCode());
                //删除字段，
                dColumnMapper.deleteAllColumnByProjectId(dProject.getId(),dTable.getTableCode());
                //删除索引，
                dTableIndexMapper.deleteAllIndexByProjectId(dProject.getId(),dTable.getTableCode());
                //表信息改为项目ID
                dTable.setProjectId(dProject.getId());

                dTable.setUpdateName(sysUser.getNickName());
                dTable.setUpdateDate(DateUtils.getNowDate());
                dTable.setUpdateBy(sysUser.getUserId().toString());
                dTable.setCreateName(sysUser.getNickName());
                dTable.setCreateBy(sysUser.getUserId().toString());
                dTable.setCreateDate(DateUtils.getNowDate());
                dTableMapper.insertDTable(dTable);
                // Columns and indexes are matched to the table by tableCode, scanning the full
                // lists once per table; 3 tables and 20 columns make 60 comparisons. A column
                // whose code matches no table in the payload is never inserted.
                for(DColumn dColumn : syncDbVo.getdColumnList()){
                    if(dColumn.getTableCode().equals(dTable.getTableCode())){
                        //导入存表id为 主项目 取table ID
                        dColumn.setTableId(dTable.getId());
                        // Takes the id that dTable holds after insertDTable, so the columns must
                        // be handled after the table insert.
                        dColumn.setProjectId(dProject.getId());
                        dColumn.setUpdateDate(DateUtils.getNowDate());
                        dColumn.setUpdateBy(sysUser.getUserId().toString());
                        dColumn.setCreateBy(sysUser.getUserId().toString());
                        dColumn.setCreateDate(DateUtils.getNowDate());
                        dColumnMapper.insertDColumn(dColumn);
                    }
                }
                for(DTableIndex dTableIndex :syncDbVo.getdTableIndexList()){
                    if(dTableIndex.getTableCode().equals(dTable.getTableCode())){
                        dTableIndex.setProjectId(dProject.getId());
                        dTableIndex.setUpdateDate(DateUtils.getNowDate());
                        dTableIndex.setUpdateBy(sysUser.getUserId().toString());
                        dTableIndex.setCreateBy(sysUser.getUserId().toString());
                        dTableIndex.setCreateDate(DateUtils.getNowDate());
                        dTableIndexMapper.insertDTableIndex(dTableIndex);
                    }
                }
            }
            //修改项目对应的表个数;
            dProject.setTableNum(dTableMapper.selectTableNumByProjectId(dProject.getId()));
            dProject.setUpdateName(sysUser.getNickName());
            dProject.setUpdateDate(DateUtils.getNowDate());
            dProject.setUpdateBy(sysUser.getUserId().toString());
            // The table count comes from the database after the loop, not from the payload, so
            // tables already in the project but absent from the payload are still counted.
            dProjectMapper.updateDProject(dProject);
            return AjaxResult.success("同步成功");
        }
        return AjaxResult.error("平台账号或密码错误,导入失败");
    }

    @Tran
    @Override
    public AjaxResult updateOrInsertProject(String id) {
        //根据工作台的数据库id获取导入表的相关信息
        DImport dImport = dImportMapper.selectDImportById(id);
        //根据数据库编码查询项目信息
        DProject dProject = dProjectMapper.selectDProjectByCode(dImport.getProjectCode());
        // The import's projectCode must resolve to an existing project; otherwise nothing is
        // changed.
        if(dProject == null){
            return AjaxResult.error("导入失败,平台没有这个数据库");
        }
        DTableImport dTableImport = new DTableImport();
        dTableImport.setProjectId(dProject.getId());
        dTableImport.setDelFlag("0");
        //查询导入表的相关信息
        List<DTableImport> dTableImports = dTableImportMapper.selectDTableImportList(dTableImport);
        //循环迭代每张导入表
        for (DTableImport tableImport : dTableImports){
            // The filter object is reused as the row to save. After the lookup by project, code
            // and delFlag, BeanUtil.copyProperties copies the import row's properties onto it.
            DTable dTable = new DTable();
            dTable.setDelFlag("0");
            dTable.setProjectId(dProject.getId());
            dTable.setTableCode(tableImport.getTableCode());
            //查询原平台表的数据
            List<DTable> dTables = dTableMapper.selectDTableList(dTable);
            BeanUtil.copyProperties(tableImport,dTable);
            //判断导入的表数据是否存在在平台
            if(dTables.isEmpty()){
               // A new table gets a fresh UUID. An existing one keeps its stored id, so the update
               // overwrites that row instead of using the id copied from the import row.
               dTable.setId(IdUtils.fastUUID());
               dTableMapper.insertDTable(dTable);
            }else {
                dTable.setId(dTables.get(0).getId());
               dTableMapper.updateDTable(dTable);
            }
        }
        //循环遍历表及字段
        for(DTableImport tableImport:dTableImports){
            DColumnImport dColumnImport = new DColumnImport();
            dColumnImport.setDelFlag("0");
            dColumnImport.setProjectId(dProject.getId());
            // Staged columns are keyed by the staged table's id, but the live column must point at
            // the merged table, which is found again by its code and the project.
            dColumnImport.setTableId(tableImport.getId());
            //合并后平台中的表
            DTable mergedTable = dTableMapper.selectDTableByCode(tableImport.getTableCode(), dProject.getId());
            //查询导入字段信息
            List<DColumnImport> dColumnImports = dColumnImportMapper.selectDColumnImportList(dColumnImport);
            //循环遍历字段
            for(DColumnImport columnImport:dColumnImports){
                DColumn dColumn = new DColumn();
                dColumn.setDelFlag("0");
                dColumn.setProjectId(columnImport.getProjectId());
                dColumn.setTableId(mergedTable.getId());
                dColumn.setColumnCode(columnImport.getColumnCode());
                //查询导入平台中原始数据
                List<DColumn> dColumnList = dColumnMapper.selectDColumnList(dColumn);
                // The copy overwrites tableId with the staged table's id, so the next two lines
                // restore the merged table's id and code.
                BeanUtil.copyProperties(columnImport,dColumn);
                dColumn.setTableId(mergedTable.getId());
                dColumn.setTableCode(mergedTable.getTableCode());
                //判断导入的数据是否存在在平台
                if(dColumnList.isEmpty()){
                    // A new column is inserted with the id copied from its staged row. An existing
                    // one takes the stored id so that the update hits that row.
                    dColumnMapper.insertDColumn(dColumn);
                }else {
                    dColumn.setId(dColumnList.get(0).getId());
                    dColumnMapper.updateDColumn(dColumn);
                }
            }
        }
        //循环遍历表相关字段
        DColumnImport dColumnImport = new DColumnImport();
        // This column query has no table filter, so staged columns of every table in the project
        // are flagged "1" once merged, as are the staged tables loaded above.
        dColumnImport.setDelFlag("0");
        dColumnImport.setProjectId(dProject.getId());
        //查询表下的相关字段
        List<DColumnImport> dColumnImports = dColumnImportMapper.selectDColumnImportList(dColumnImport);
        //循环遍历字段
        for(DColumnImport columnImport:dColumnImports){
            columnImport.setDelFlag("1");
           dColumnImportMapper.updateDColumnImport(columnImport);
        }
        //循环遍历表
        for(DTableImport deleteTableImport:dTableImports){
            deleteTableImport.setDelFlag("1");
            dTableImportMapper.updateDTableImport(deleteTableImport);
        }
        //修改导入工作台状态
        dImport.setInportStatus("1");
        dImport.setImportMode("导入已有项目");
        dImportMapper.updateDImport(dImport);
        return AjaxResult.success("导入成功");
    }

    /**
     * Only fills the given DImport with id, table count and audit fields; the caller persists it.
     */
    private void importLog(SysUser sysUser, int count,String importLogId,DImport importInfo){
        importInfo.setId(importLogId);
        importInfo.setTableNum(count);
        importInfo.setCreateBy(sysUser.getUserId().toString());
        importInfo.setCreateName(sysUser.getNickName());
        importInfo.setCreateDate(new Date());
        importInfo.setUpdateBy(sysUser.getUserId().toString());
        importInfo.setUpdateDate(DateUtils.getNowDate());
        importInfo.setDelFlag("0");
    }

    private void insertDColumnImportTemp(SysUser sysUser, String importLogId, DProject dProject, String tableId, ImportColumnVo importColumn, DColumnImport dColumnImport){

        // Fills a staged column row from the parsed import column with a fresh UUID and the batch
        // id, giving every row sort order 1. Nothing is written to the database here.
        dColumnImport.setId(IdUtils.fastUUID());
        dColumnImport.setProjectId(dProject.getId()); // 立项ID
        dColumnImport.setTableId(tableId);// 表ID
        dColumnImport.setColumnCode(importColumn.getColumnCode());// 字段编号
        dColumnImport.setColumnName(importColumn.getColumnName());// 字段描述
        dColumnImport.setDataType(importColumn.getDataType());// 字段类型
        dColumnImport.setdLength(importColumn.getdLength());// 字段长度
        dColumnImport.setIsEmpty(importColumn.getIsEmpty());// 是否非空
        dColumnImport.setIsPrimarykey(importColumn.getIsPrimarykey());// 是否主键
        dColumnImport.setDefaultValue(importColumn.getDefaultValue());// 字段默认值
        dColumnImport.setCreateBy(sysUser.getUserId().toString());
        dColumnImport.setCreateDate(new Date());
        dColumnImport.setUpdateBy(sysUser.getUserId().toString());
        dColumnImport.setUpdateDate(new Date());
        dColumnImport.setDelFlag("0");
        dColumnImport.setdSort(1L);
        dColumnImport.setImportId(importLogId); // 批次ID
    }

    /**
     * Inserts one staged table row under the given batch id and returns its newly generated UUID,
     * the id that updateOrInsertProject uses to find staged columns.
     */
    private String insertDTableImportTemp(SysUser sysUser,String importId,DProject dProject, String tableName, String tableCode, int columnCount) {
        DTableImport tableimport = new DTableImport();
        String id = IdUtils.fastUUID();
        tableimport.setId(id);
        tableimport.setProjectId(dProject.getId());// 立项ID
        tableimport.setTableCode(tableCode);// 表编号
        tableimport.setTableName(tableName);// 表名称
        tableimport.setColumnNum(new Long(columnCount));// 字段数量
        tableimport.setContentId("");// 字段合集ID
        tableimport.setdSort(1L);// 表排序
        tableimport.setCreateBy(sysUser.getUserId().toString());
        tableimport.setCreateDate(DateUtils.getNowDate());
        tableimport.setUpdateBy(sysUser.getUserId().toString());
        tableimport.setUpdateDate(DateUtils.getNowDate());
        tableimport.setImportId(importId); // 批次ID
        tableimport.setDelFlag("0");
        dTableImportMapper.insertDTableImport(tableimport);
        return id;
    }

    /**
     * Fills, but does not insert, a live column. Column code and data type are lower-cased, so
     * "VARCHAR" becomes "varchar" before the type check; a null code or type from the import would
     * throw here.
     */
    public void insertColumnImport(SysUser sysUser, String projectId, String tableId, ImportColumnVo importColumn, DColumn dColumn,String tableCode) {
        dColumn.setProjectId(projectId); // 立项ID
        dColumn.setTableId(tableId);// 表ID
        dColumn.setTableCode(tableCode);// 表编号
        dColumn.setColumnCode(importColumn.getColumnCode().toLowerCase());// 字段编号
        dColumn.setColumnName(importColumn.getColumnName());// 字段描述
        dColumn.setDataType(importColumn.getDataType().toLowerCase());// 字段类型

        // Length is copied only for types not listed in GenConstants.COLUMNTYPE_TIME, so time-type
        // columns keep whatever length the object already had.
        if(!GenUtils.arraysContains(GenConstants.COLUMNTYPE_TIME,dColumn.getDataType())){
            dColumn.setdLength(importColumn.getdLength());// 字段长度
        }
        dColumn.setIsEmpty(importColumn.getIsEmpty());// 是否非空
        dColumn.setIsPrimarykey(importColumn.getIsPrimarykey());// 是否主键
        dColumn.setDefaultValue(importColumn.getDefaultValue());// 字段默认值
        // Creator and updater are set to the nickname here, where other methods in this class use
        // the user-id string.
        dColumn.setCreateBy(sysUser.getNickName());
        dColumn.setCreateDate(new Date());
        dColumn.setUpdateBy(sysUser.getNickName());
        dColumn.setUpdateDate(new Date());
        dColumn.setDelFlag("0");
    }

    /**
     * Fills the given index object and inserts it at once, with the index ctype fixed to "1".
     */
    public void insertIndexImport(SysUser sysUser, String projectId, String indexName, String tableCode, String tableName, DTableIndex dTableIndex,String indexColumn,String indexType) {

        dTableIndex.setProjectId(projectId);
        dTableIndex.setIndexName(indexName);
        dTableIndex.setIndexType(indexType);
        dTableIndex.setIndexColumn(indexColumn);
        dTableIndex.setTableCode(tableCode);
        dTableIndex.setTableName(tableName);
        dTableIndex.setCreateBy(sysUser.getUserId().toString());
        dTableIndex.setCreateDate(new Date());
        dTableIndex.setUpdateBy(sysUser.getUserId().toString());
        dTableIndex.setUpdateDate(new Date());
        dTableIndex.setDelFlag("0");
        dTableIndex.setIndexCtype("1");
        dTableIndexMapper.insertDTableIndex(dTableIndex);
    }

    /**
     * Inserts a live table and returns the id the table object holds after insertDTable.
     */
    public String insertTableImport(SysUser sysUser, String projectId, String tableName, String tableCode, int columnCount) {
        DTable table = new DTable();
        table.setProjectId(projectId);// 立项ID
        table.setTableCode(tableCode);// 表编号
        table.setTableName(tableName);// 表名称
        table.setColumnNum(columnCount);// 字段数量
        table.setContentId("");// 字段合集ID
        table.setCreateName(sysUser.getNickName());
        table.setUpdateName(sysUser.getNickName());
        table.setCreateBy(sysUser.getUserId().toString());
        table.setCreateDate(DateUtils.getNowDate());
        table.setUpdateBy(sysUser.getUserId().toString());
        table.setUpdateDate(DateUtils.getNowDate());
        table.setDelFlag("0");
        dTableMapper.insertDTable(table);
        return table.getId();
    }

    /**
     * Creates a project for a database import, numbered like insertDProject but with prefix "P".
     * Its name is 新建项目： plus the suffix, so a user who had 2 projects gets "新建项目：0003".
     */
    private String insertProjectImport(SysUser sysUser, DImport dImport, String dbType, int tableNum) {
        DProject project = new DProject();
        int count = dProjectMapper.selectProjectCount(sysUser.getUserId());
        String str = String.format("%04d", (count + 1));
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        project.setProjectCode("P" + dateFormat.format(new Date()) + str);
        project.setProjectName("新建项目："+ str);
        project.setRemarks("数据库导入");
        project.setTableNum(tableNum);
        project.setDbType(dbType);
        project.setOwnerId(sysUser.getUserId()); // 立项人ID 当前登录人ID
        project.setCreateName(sysUser.getNickName());
        project.setUpdateName(sysUser.getNickName());
        project.setCreateBy(sysUser.getUserId().toString());
        project.setCreateDate(new Date());
        project.setUpdateBy(sysUser.getUserId().toString());
        project.setUpdateDate(new Date());
        project.setDelFlag("0");

        // The import record takes the new code and name before the insert, so the caller can save
        // it without reading the project back.
        dImport.setProjectCode(project.getProjectCode());
        dImport.setProjectName(project.getProjectName());

        dProjectMapper.insertDProject(project);
        return project.getId();
    }

    @Override
    public int updateUser(DProject dProject) {
        return dProjectMapper.updateProjectUser(dProject);
    }

    @Override
    public void syncInportDb(String importId, Workbook workbook) {
        // Reads an Excel workbook into the import's project. Sheet 0 is skipped and each further
        // sheet describes one table, so a 4-sheet workbook records 3 tables.
        DImport dImport = dImportMapper.selectDImportById(importId);
        try {
            dImport.setTableNum(workbook.getNumberOfSheets() - 1);
            for(int i=1;i<workbook.getNumberOfSheets();i++){
                Sheet sheet = workbook.getSheetAt(i);
                // Row 0 holds the table code in cell 1 and the table name in cell 3.
                Row row = sheet.getRow(0);
                Cell tableCode = row.getCell(1);
                Cell tableName = row.getCell(3);
                DTable dTable = dTableMapper.selectDTableByCode( ExcelUtil.getCellValue(tableCode),dImport.getProjectId());
                // An existing table with that code keeps its row and id but loses all its columns
                // and indexes, which are rebuilt from the sheet; only its name and update audit
                // fields change.
                if(dTable != null){
                    //tableCode存在删除旧表对应的字段和索引
                    dColumnMapper.deleteAllColumnByProjectId(dImport.getProjectId(),dTable.getTableCode());
                    dTableIndexMapper.deleteAllIndexByProjectId(dImport.getProjectId(),dTable.getTableCode());
                    dTable.setTableName(ExcelUtil.getCellValue(tableName));
                    dTable.setUpdateName(dImport.getCreateName());
                    dTable.setUpdateDate(DateUtils.getNowDate());
                } else {
                    //不存在则新建表
                    dTable = new DTable();
                    dTable.setDelFlag("0");
                    dTable.setProjectId(dImport.getProjectId());
                    dTable.setTableCode(tableCode.getStringCellValue());
                    dTable.setTableName(ExcelUtil.getCellValue(tableName));
                    dTable.setCreateDate(DateUtils.getNowDate());
                    dTable.setCreateBy(dImport.getCreateBy());
                    dTable.setUpdateDate(DateUtils.getNowDate());
                    dTable.setUpdateBy(dImport.getUpdateBy());
                    dTable.setColumnNum(sheet.getLastRowNum() - 2);
                    dTable.setdSort(0L);
                    dTable.setCreateName(dImport.getCreateName());
                    dTable.setUpdateName(dImport.getCreateName());
                    dTableMapper.insertDTable(dTable);
                }
                //默认字段信息
                DColumn dColumn = null;
                int columnCount = 0;
                // Column rows start at index 2, skipping row 1, and run through getLastRowNum
                // inclusive. A missing row passes a null cell to ExcelUtil.getCellValue, and only
                // a non-null code leads to an insert.
                for(int j=2;j<sheet.getLastRowNum() + 1;j++){
                    dColumn = new DColumn();
                    dColumn.setProjectId(dImport.getProjectId());
                    dColumn.setTableId(dTable.getId());
                    dColumn.setTableCode(dTable.getTableCode());
                    dColumn.setdSort(0L);
                    dColumn.setCreateBy(dImport.getCreateBy());
                    dColumn.setCreateDate(DateUtils.getNowDate());
                    dColumn.setUpdateBy(dImport.getUpdateBy());
                    dColumn.setUpdateDate(DateUtils.getNowDate());
                    dColumn.setDelFlag("0");

                    row = sheet.getRow(j);
                    Cell columnCodeCell = row == null ? null : row.getCell(0);
                    String columnCode = ExcelUtil.getCellValue(columnCodeCell); //字段代码
                    if(StringUtils.isNotNull(columnCode)){
                        dColumn.setColumnCode(columnCode);
                        // Cells 1 to 5 hold the name, data type, length and the two yes/no flags.
                        Cell columnNameCell = row.getCell(1);
                        dColumn.setColumnName(ExcelUtil.getCellValue(columnNameCell));   //字段描述

                        Cell dataTypeCell = row.getCell(2);
                        dColumn.setDataType(ExcelUtil.getCellValue(dataTypeCell));   //数据类型

                        Cell dLengthCell = row.getCell(3);
                        dColumn.setdLength(ExcelUtil.getCellValue(dLengthCell));   //字段长度

                        Cell isEmptyCell = row.getCell(4);
                        String isEmptyStr = ExcelUtil.getCellValue(isEmptyCell);
                        // Only the exact text 是 sets the flag to "1"; blank, null or any other
                        // text gives "0".
                        if(StringUtils.isNotNull(isEmptyStr) && isEmptyStr.equals("是")){  //是否为空
                            dColumn.setIsEmpty("1");
                        } else {
                            dColumn.setIsEmpty("0");
                        }

                        Cell isPrimarykeyCell = row.getCell(5);
                        String isPrimarykeyStr = ExcelUtil.getCellValue(isPrimarykeyCell);
                        if(StringUtils.isNotNull(isPrimarykeyStr) && isPrimarykeyStr.equals("是")){  //是否为主键
                            dColumn.setIsPrimarykey("1");
                        } else {
                            dColumn.setIsPrimarykey("0");
                        }
                        dColumnMapper.insertDColumn(dColumn);
                        columnCount++;
                    }
                }
                // The stored column count is the number of rows actually inserted; 12 rows of
                // which 2 lack a code give 10.
                dTable.setColumnNum(columnCount);
                dTableMapper.updateDTable(dTable);
            }
            // Status "1" is set only once every sheet has been processed, and the project's table
            // count is then recounted from the database.
            dImport.setInportStatus("1");
            DProject dProject = dProjectMapper.selectDProjectById(dImport.getProjectId());
            dProject.setTableNum(dTableMapper.selectTableNumByProjectId(dImport.getProjectId()));  // 设置项目表个数
            dProject.setUpdateDate(DateUtils.getNowDate());
            dProject.setUpdateName(dImport.getCreateName());

            dProjectMapper.updateDProject(dProject);

        } catch (Exception e){
            // Any exception stops the sheet loop and sets status "2".
            e.printStackTrace();
            dImport.setInportStatus("2");
        } finally {
            // The import row is saved in every case, success or failure. Only after that is a
            // failure turned into a CustomException for the caller.
            dImportMapper.updateDImport(dImport);
            if(StringUtils.isNotNull(dImport.getInportStatus()) && dImport.getInportStatus().equals("2")){
                throw new CustomException("导入失败");
            }
        }

    }

    @Override
    public void synImportJson(SysUser sysUser, String importId,
                              UploadedFile uploadFile) {
        // Reads a JSON export with the keys project, tables, columns and tableIndexs, and inserts
        // its contents as a new project owned by sysUser.
        DImport dImport = dImportMapper.selectDImportById(importId);
        try {
            String str = FileUtils.convertStreamToString(uploadFile.getContent());
            JSONObject json = JSON.parseObject(str);
            // 解析json
            DProject dproject = json.getObject("project", DProject.class);
            List<DTable> dTables = JSONArray.parseArray(json.getString("tables"), DTable.class);
            List<DColumn> dColumns = JSONArray.parseArray(json.getString("columns"), DColumn.class);
            List<DTableIndex> dtableIndexs = JSONArray.parseArray(json.getString("tableIndexs"), DTableIndex.class);
            Date date = new Date();
            // The project keeps its fields from the JSON, but the owner and audit fields are
            // replaced with those of the importing user.
            if (null != dproject) {
                dproject.setCreateDate(date);
                dproject.setOwnerId(sysUser.getUserId());
                dproject.setCreateBy(sysUser.getUserId() + "");
                dproject.setCreateName(sysUser.getNickName());
                dproject.setUpdateDate(date);
                dproject.setUpdateBy(sysUser.getUserId() + "");
                dproject.setUpdateName(sysUser.getNickName());
                dProjectMapper.insertDProject(dproject);
            }
            // Tables get fresh UUIDs, and this map from table code to new id lets columns be
            // linked by code. If two tables share a code, the later one's id wins.
            Map<String, String> tableId = new HashedMap();
            if (!CollectionUtils.isEmpty(dTables)) {
                dTables.forEach(e -> {
                            e.setId(UUID.randomUUID() + "");
                            e.setProjectId(dproject.getId());
                            e.setCreateBy(sysUser.getUserId() + "");
                            e.setCreateName(sysUser.getNickName());
                            e.setCreateDate(date);
                            tableId.put(e.getTableCode(), e.getId());
                        }
                );
                // insert DTable 集合
                dTableMapper.insertDTableListOfficial(dTables);
            }
            // Indexes likewise get new UUIDs mapped by index name, so a column's indexName links
            // it to the new index id. A name absent from the map leaves indexId null.
            Map<String, String> indexId = new HashedMap();
            if (!CollectionUtils.isEmpty(dtableIndexs)) {
                dtableIndexs.forEach(e -> {
                            e.setId(UUID.randomUUID() + "");
                            e.setProjectId(dproject.getId());
                            e.setCreateBy(sysUser.getUserId() + "");
                            e.setCreateDate(date);
                            indexId.put(e.getIndexName(), e.getId());
                        }
                );
                // insert DTableIndex 集合
                dTableIndexMapper.insertDTableIndexListOfficial(dtableIndexs);
            }
            if (!CollectionUtils.isEmpty(dColumns)) {
                // insert DColumn 集合
                dColumns.forEach(e -> {
                    e.setId(UUID.randomUUID() + "");
                    e.setProjectId(dproject.getId());
                    // A column whose tableCode matches no table in the JSON gets a null tableId
                    // from the map.
                    e.setTableId(tableId.get(e.getTableCode()));
                    e.setIndexId(indexId.get(e.getIndexName()));
                    e.setCreateBy(sysUser.getUserId() + "");
                    e.setCreateDate(date);
                });
                dColumnMapper.insertDColumnList(dColumns);
            }

        } catch (Exception e) {
            // Parse errors and mapper failures alike end up here and set status "2".
            e.printStackTrace();
            dImport.setInportStatus("2");
        } finally {
            // As in syncInportDb, the import row is saved before a failure is rethrown as a
            // CustomException; on success its status is left as loaded.
            dImportMapper.updateDImport(dImport);
            if(StringUtils.isNotNull(dImport.getInportStatus()) && dImport.getInportStatus().equals("2")){
                throw new CustomException("导入源文件失败");
            }
        }
    }
}
