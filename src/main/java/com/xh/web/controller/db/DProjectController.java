/*
 * Serves the database-design project endpoints of a Solon web app: listing, viewing, creating,
 * editing and deleting projects; exporting one project's tables, columns and indexes to an Excel,
 * SQL or JSON file in a server-side directory; and importing from an uploaded Excel template or
 * JSON file. Export and template download both finish by saving the chosen directory under the
 * config key "export_path". Each import first inserts a DImport record and then hands its
 * generated id, together with the parsed workbook or the raw file, to the project service.
 */
package com.xh.web.controller.db;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.io.resource.ClassPathResource;

import com.xh.common.core.controller.BaseController;
import com.xh.common.core.domain.AjaxResult;
import com.xh.common.core.domain.entity.SysUser;
import com.xh.common.core.page.TableDataInfo;
import com.xh.common.exception.CustomException;
import com.xh.common.utils.ExcelUtil;
import com.xh.common.utils.JsonUtil;
import com.xh.common.utils.SecurityUtils;
import com.xh.common.utils.StringUtils;
import com.xh.common.utils.file.FileUtils;
import com.xh.common.utils.velocity.VelocityInitializer;
import com.xh.common.utils.velocity.VelocityUtils;
import com.xh.utils.ExportExcelUtil;
import com.xh.web.domain.DColumn;
import com.xh.web.domain.DImport;
import com.xh.web.domain.DProject;
import com.xh.web.domain.DTable;
import com.xh.web.domain.DTableIndex;
import com.xh.web.domain.SysConfig;
import com.xh.web.domain.SysDictData;
import com.xh.web.domain.vo.ColumnVo;
import com.xh.web.domain.vo.ImportVo;
import com.xh.web.domain.vo.ProjectVo;
import com.xh.web.domain.vo.SyncDbVo;
import com.xh.web.service.IDColumnService;
import com.xh.web.service.IDImportService;
import com.xh.web.service.IDProjectService;
import com.xh.web.service.IDTableIndexService;
import com.xh.web.service.IDTableService;
import com.xh.web.service.IDbGenTableService;
import com.xh.web.service.ISysConfigService;
import com.xh.web.service.ISysDictTypeService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.map.HashedMap;
import org.apache.commons.io.IOUtils;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;
import org.noear.solon.annotation.Controller;
import org.noear.solon.annotation.Delete;
import org.noear.solon.annotation.Get;
import org.noear.solon.annotation.Inject;
import org.noear.solon.annotation.Mapping;
import org.noear.solon.annotation.Post;
import org.noear.solon.core.handle.UploadedFile;

/**
 * 项目Controller
 */
@Controller
@Mapping("/db/project")
public class DProjectController extends BaseController {
    @Inject
    private IDProjectService dProjectService;
    @Inject
    private IDColumnService dColumnService;
    @Inject
    private IDTableService dTableService;
    @Inject
    private IDImportService dImportService;
    @Inject
    private IDTableIndexService dTableIndexService;
    /**
     * Used only by the two template-based endpoints here; the SQL export renders Velocity
     * templates directly instead of going through this service.
     */
    @Inject
    private IDbGenTableService genTableService;
    /**
     * Read only by the client download, which looks up the "client_url" dictionary entries.
     */
    @Inject
    private ISysDictTypeService dictTypeService;
    /**
     * Persists the last used directory under "export_path" after an export or a template download
     * succeeds.
     */
    @Inject
    private ISysConfigService iSysConfigService;

    @Get
    @Mapping("/select")
    public TableDataInfo selectAllProject(DProject dProject) {
        // startPage is called right before the query it should page, so the paging parameters
        // apply to the selectAllProject call.
        startPage();
        SysUser user = SecurityUtils.getLoginUser().getUser();
        // Whatever ownerId the request carried is overwritten, so the query is filtered to the
        // logged-in user's projects.
        dProject.setOwnerId(user.getUserId());
        List<ProjectVo> list = dProjectService.selectAllProject(dProject);
        return getDataTable(list);
    }

    /**
     * 查询项目列表
     */
    @Get
    @Mapping("/list")
    public TableDataInfo list(DProject dProject) {
        // Same paging and owner filtering as the select endpoint, but it returns DProject rows
        // rather than ProjectVo rows.
        startPage();
        SysUser user = SecurityUtils.getLoginUser().getUser();
        dProject.setOwnerId(user.getUserId());
        List<DProject> list = dProjectService.selectDProjectList(dProject);
        return getDataTable(list);
    }

    /**
     * 导出项目（excel、sql或json格式）
     */
    @Get
    @Mapping("/export")
    public AjaxResult export(ColumnVo columnVo) {
        // The target must already exist as a directory on the server. Files are written there
        // directly, not streamed back to the caller.
        if (!FileUtil.isDirectory(columnVo.getFilePath())) {
            return AjaxResult.error("路径不正确");
        }
        // Any exportlayout other than excel, sql or json writes no file, yet the path is still
        // saved and success is returned. A null layout throws here.
        if (columnVo.getExportlayout().equals("excel")) {
            outPutExcel(columnVo);
        } else if (columnVo.getExportlayout().equals("sql")) {
            outPutSql(columnVo);
        } else if (columnVo.getExportlayout().equals("json")) {
            outPutJson(columnVo);
        }
        // Reached only after the chosen writer returns without throwing, so a failed Excel export
        // leaves the stored path unchanged.
        SysConfig config = new SysConfig();
        config.setConfigKey("export_path");
        config.setConfigValue(columnVo.getFilePath());
        iSysConfigService.updateConfig(config);
        return AjaxResult.success();
    }

    /*
    输出Json
     */
    private void outPutJson(ColumnVo columnVo) {
        // An empty tableIds list is filled with every table of the project, matching the other two
        // writers.
        if (StringUtils.isEmpty(columnVo.getTableIds())) {
            String[] tableIds = dTableService.selectTableIdsByProjectId(columnVo.getProjectId());
            columnVo.setTableIds(tableIds);
        }
        DProject dProject = dProjectService.selectDProjectById(columnVo.getProjectId());

        // Tables, columns and indexes are all queried by projectId alone, so the JSON always holds
        // the whole project.
        DTable dTable = new DTable();
        dTable.setProjectId(columnVo.getProjectId());
        List<DTable> dTables = dTableService.selectDTableList(dTable);

        DColumn dColumn = new DColumn();
        dColumn.setProjectId(columnVo.getProjectId());
        List<DColumn> dColumns = dColumnService.selectDColumnList(dColumn);

        DTableIndex dTableIndex = new DTableIndex();
        dTableIndex.setProjectId(columnVo.getProjectId());
        List<DTableIndex> dTableIndexs = dTableIndexService.selectDTableIndexList(dTableIndex);

        // The four keys project, tables, columns and tableIndexs form the top-level layout of the
        // written JSON document.
        Map<String, Object> resultMap = new HashedMap();
        resultMap.put("project", dProject);
        resultMap.put("tables", dTables);
        resultMap.put("columns", dColumns);
        resultMap.put("tableIndexs", dTableIndexs);

        String json = JsonUtil.toJSONString(resultMap);


        Date date = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        // The file is named after the project plus the current day in yyyyMMdd form. For example,
        // project "shop" in "/data" becomes "/data/shop_<day>.json", and the same day's export
        // overwrites it.
        String fileName = columnVo.getFilePath() + "/" + dProject.getProjectName() + "_" + df.format(date) + ".json";
        // getBytes() with no argument encodes using the platform default charset.
        FileUtil.writeBytes(json.getBytes(), new File(fileName));
    }


    /*
    导出sql
     */
    private void outPutSql(ColumnVo columnVo) {
        if (StringUtils.isEmpty(columnVo.getTableIds())) {
            String[] tableIds = dTableService.selectTableIdsByProjectId(columnVo.getProjectId());
            columnVo.setTableIds(tableIds);
        }
        String[] tableIds = columnVo.getTableIds();
        // The project, and therefore the database type that picks the templates, comes from the
        // first table id only.
        DTable dTableTemp = dTableService.selectDTableById(tableIds[0]);
        DProject dProject = dProjectService.selectDProjectById(dTableTemp.getProjectId());

        // Template names are looked up by "table_" plus the project's dbType. A dbType of X gives
        // the list for "table_X".
        List<String> templates = VelocityUtils.getTemplateList("table_" + dProject.getDbType());

        StringBuilder builder = new StringBuilder();
        // Velocity is initialised once before the loop, because every Velocity.getTemplate call
        // below needs it.
        VelocityInitializer.initVelocity();
        for (String tableId : tableIds) {

            DTable dTable = dTableService.selectDTableById(tableId);
            // A fresh context per table keeps one table's columns and indexes from leaking into
            // the next table's DDL.
            VelocityContext context = new VelocityContext();
            context.put("tableCode", dTable.getTableCode());
            context.put("tableName", dTable.getTableName());

            DColumn dColumn = new DColumn();
            dColumn.setTableId(tableId);
            List<DColumn> columns = dColumnService.selectDColumnList(dColumn);
            context.put("columnList", columns);

            DTableIndex dTableIndex = new DTableIndex();
            // Indexes are matched by project id and table code, not by table id, so the filter
            // depends on table codes being unique within a project.
            dTableIndex.setProjectId(dTable.getProjectId());
            dTableIndex.setTableCode(dTable.getTableCode());
            List<DTableIndex> tableIndexs = dTableIndexService.selectDTableIndexList(dTableIndex);
            context.put("indexList", tableIndexs);

            // Every template is rendered for every table, and each result is followed by a
            // newline. With 3 tables and 2 templates the file holds 6 blocks in table order.
            for (String template : templates) {
                StringWriter sw = new StringWriter();
                Template tpl = Velocity.getTemplate(template, "UTF-8");
                tpl.merge(context, sw);
                builder.append(sw.toString() + "\n");
            }
        }


        Date date = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        // Uses the same naming as the JSON export but with a .sql suffix.
        String fileName = columnVo.getFilePath() + "/" + dProject.getProjectName() + "_" + df.format(date) + ".sql";
        FileUtil.writeBytes(builder.toString().getBytes(), new File(fileName));
    }

    /*
    输出Excel
     */
    private void outPutExcel(ColumnVo columnVo) {
        try {
            if (StringUtils.isEmpty(columnVo.getTableIds())) {
                String[] tableIds = dTableService.selectTableIdsByProjectId(columnVo.getProjectId());
                columnVo.setTableIds(tableIds);
            }
            // Builds the "目录" sheet: one row per existing table holding its code and name, with
            // blanks written as empty strings. Ids that resolve to no table are skipped.
            String[] tableIds = columnVo.getTableIds();
            List<List<String>> dataTable = new ArrayList<List<String>>();
            DTable dTable = null;
            for (int i = 0; i < tableIds.length; i++) {
                dTable = dTableService.selectDTableById(tableIds[i]);

                if (dTable != null) {

                    List<String> rowData = new ArrayList<String>();
                    rowData.add(StringUtils.isNotBlank(dTable.getTableCode()) ? dTable.getTableCode() : "");
                    rowData.add(StringUtils.isNotBlank(dTable.getTableName()) ? dTable.getTableName() : "");
                    dataTable.add(rowData);
                }
            }
            // The project is taken from whichever table was looked up last in the loop above.
            DProject dProject = dProjectService.selectDProjectById(dTable.getProjectId());
            List<List<String>> dataColumn = null;


            ExportExcelUtil eeu = new ExportExcelUtil();
            HSSFWorkbook workbook = new HSSFWorkbook();

            //导出表的头部标题
            String[] tableHead = {"表代码[必填]", "表中文名"};

            //工作表的名称
            String sheetName = "目录";
            // The catalogue sheet is written at index 0, so per-table sheets start at index 1.
            eeu.exportExcelToTable(workbook, 0, sheetName, tableHead, dataTable, null, dProject.getProjectName());
            //列头
            String[] columnHead = {"字段代码[必填]", "字段中文名[必填]", "数据类型[必填]", "长度 ", "非空", "主键"};
            // count only advances when a table exists, so sheet indexes stay contiguous even when
            // some ids are missing.
            int count = 1;
            for (int i = 0; i < tableIds.length; i++) {
                DTable dTableColumn = dTableService.selectDTableById(tableIds[i]);
                if (dTableColumn != null) {
                    // The column list is rebuilt for each table, and the sheet is named by the
                    // table code.
                    List<DColumn> dColumns = dColumnService.selectColumnByTableId(dTableColumn.getId());
                    dataColumn = new ArrayList<List<String>>();//条目
                    for (int j = 0; j < dColumns.size(); j++) {
                        DColumn dColumn = dColumns.get(j);
                        List<String> rowColumnData = new ArrayList<String>();
                        rowColumnData.add(StringUtils.isNotBlank(dColumn.getColumnCode()) ? dColumn.getColumnCode() : "");
                        rowColumnData.add(StringUtils.isNotBlank(dColumn.getColumnName()) ? dColumn.getColumnName() : "");
                        rowColumnData.add(StringUtils.isNotBlank(dColumn.getDataType()) ? dColumn.getDataType() : "");
                        rowColumnData.add(StringUtils.isNotBlank(dColumn.getdLength()) ? dColumn.getdLength() : "");
                        // The 非空 and 主键 cells show "是" when the flag equals "1" and "否" for any
                        // other value. A null flag throws and ends as "导出失败".
                        rowColumnData.add(dColumn.getIsEmpty().equals("1") ? "是" : "否");
                        rowColumnData.add(dColumn.getIsPrimarykey().equals("1") ? "是" : "否");
                        dataColumn.add(rowColumnData);
                    }
                    eeu.exportExcelToColmun(workbook, count++, dTableColumn.getTableCode(), columnHead, dataColumn, dTableColumn.getTableName());
                }
            }

            // The Excel file name has no date part, so exporting the same project again overwrites
            // the earlier .xls.
            String fileName = columnVo.getFilePath() + "/" + dProject.getProjectName() + ".xls";
            OutputStream tempout = new FileOutputStream(fileName);
            workbook.write(tempout);
            workbook.close();
            tempout.close();
        } catch (Exception e) {
            e.printStackTrace();
            throw new CustomException("导出失败");
        }


    }

    /**
     * 获取项目详细信息
     */
    @Get
    @Mapping("/{id}")
    public AjaxResult getInfo(String id) {
        return AjaxResult.success(dProjectService.selectDProjectById(id));
    }


    /**
     * 新增项目
     */
    @Post
    @Mapping("/insert")
    public AjaxResult add(DProject dProject) {
        // toAjax turns the service's affected-row result into a success or error AjaxResult.
        return toAjax(dProjectService.insertDProject(dProject));
    }

    /**
     * 修改项目
     */
    @Post
    @Mapping("update/{id}")
    public AjaxResult edit(String id, DProject dProject) {
        return toAjax(dProjectService.updateDProject(id, dProject));
    }


    /**
     * 删除项目
     */
    @Delete
    @Mapping("delete/{id}")
    public AjaxResult remove(String id) {
        return toAjax(dProjectService.deleteDProjectById(id));
    }

    /**
     * 导入项目
     */
    @Post
    @Mapping("/import")
    public AjaxResult importProject(SyncDbVo syncDbVo) {
        // Importing from a live database is delegated entirely to the service, and its AjaxResult
        // is returned unchanged.
        return dProjectService.importProject(syncDbVo);
    }

    /**
     * 更新或新增导入的项目
     */
    @Post
    @Mapping("/import/update")
    public AjaxResult updateOrInsertProject(String id) {
        return dProjectService.updateOrInsertProject(id);
    }

    /**
     * 获取所有表
     */
    @Post
    @Mapping("/getTables")
    public String getTables() {
        // Each map returned is expected to carry "table_name" and "table_comment" keys, which
        // become the table code and the table name.
        List<Map> list = dImportService.getTables();

        List<DTable> tableList = new ArrayList<DTable>();
        for (int i = 0; i < list.size(); i++) {
            DTable dTable = new DTable();
            dTable.setTableCode((String) list.get(i).get("table_name"));
            dTable.setTableName((String) list.get(i).get("table_comment"));
            tableList.add(dTable);
        }
        // The column list is sent empty, so the JSON lists only tables, each with its code and
        // comment.
        List<DColumn> columnList = new ArrayList<DColumn>();

        ImportVo importVo = new ImportVo();
        importVo.setTableList(tableList);
        importVo.setColumnList(columnList);

        return JsonUtil.toJSONString(importVo);
    }

    @Get
    @Mapping("/download")
    public void downloadClient(HttpServletResponse response) throws IOException {
        // The first "client_url" dictionary entry is read as a server file path. An empty list
        // throws IndexOutOfBoundsException.
        List<SysDictData> fileList = this.dictTypeService.selectDictDataByType("client_url");

        String clientPath = fileList.get(0).getDictValue();
        File file = new File(clientPath);

        byte[] data = FileUtils.File2byte(file);
        this.writeZip(response, data);
    }

    /**
     * 以zip附件输出客户端文件
     */
    private void writeZip(HttpServletResponse response, byte[] data) throws IOException {
        // reset clears any headers and buffered output set earlier, so the headers below are the
        // only ones sent.
        response.reset();
        response.addHeader("Access-Control-Allow-Origin", "*");
        // Exposing Content-Disposition lets browser scripts on another origin read the attachment
        // name "tdclient.zip".
        response.addHeader("Access-Control-Expose-Headers", "Content-Disposition");
        response.setHeader("Content-Disposition", "attachment; filename=\"tdclient.zip\"");
        // Content-Length comes from the byte array, so the whole file must already be in memory
        // before anything is written.
        response.addHeader("Content-Length", "" + data.length);
        response.setContentType("application/octet-stream; charset=UTF-8");
        IOUtils.write(data, response.getOutputStream());
    }

    /**
     * 下载模板
     */
    @Get
    @Mapping("/template_download")
    public AjaxResult templateDownload(String filePath) {
        // The leading slash joins the file name to filePath, which the caller supplies without a
        // trailing separator.
        String fileName = "/dbtemplate.xls";
        try {
            if (!FileUtil.isDirectory(filePath)) {
                return AjaxResult.error("路径不正确");
            }
            // Copies the bundled classpath template "file/dbtemplate.xls" into the chosen
            // directory, replacing any file of the same name there.
            ClassPathResource classPathResource = new ClassPathResource("file/dbtemplate.xls");
            FileUtil.writeFromStream(classPathResource.getStream(), new File(filePath + fileName));
            // 更新导出路径
            SysConfig config = new SysConfig();
            config.setConfigKey("export_path");
            config.setConfigValue(filePath);
            iSysConfigService.updateConfig(config);

            return AjaxResult.success("下载成功");
        } catch (Exception e) {
            return AjaxResult.error("下载失败");
        }
    }

    /**
     * 导入Excel数据
     */
    @Post
    @Mapping("/excel_inport")
    public AjaxResult excelInport(UploadedFile file, String dbCode) {
        if (file == null) {
            return AjaxResult.error("文件不能为空");
        }
        String originalFilename = file.getName();//获取用户上传的文件名称
        // Takes the text after the last dot, lower-cased. "Model.XLSX" gives "xlsx". With no dot,
        // lastIndexOf returns -1, so the whole name is used.
        String fileType = originalFilename.substring(originalFilename.lastIndexOf(".") + 1).toLowerCase();
        //获取数据
        try {
            if (file.isEmpty()) {
                return AjaxResult.error("文件不能为空");
            } else if (!(fileType.equals("xls") || fileType.equals("xlsx"))) {
                return AjaxResult.error("只能上传excel文件");
            } else if (StringUtils.isNull(dbCode)) {
                return AjaxResult.error("数据库编码不能为空");
            }
            // WorkbookFactory detects the format from the content, so both .xls and .xlsx parse
            // into the same Workbook type.
            Workbook workbook = WorkbookFactory.create(file.getContent());
            // checkTemplate returns true for a bad template, so true means reject.
            if (checkTemplate(workbook)) {
                return AjaxResult.error("模板不正确，请按模板填写");
            }
            SysUser user = SecurityUtils.getLoginUser().getUser();
            DImport dImport = new DImport();

            if (StringUtils.isNotNull(dbCode)) {
                DProject project = new DProject();
                project.setProjectCode(dbCode);
                project.setOwnerId(user.getUserId());
                // The project is found by code among the logged-in user's own projects. With
                // several matches the first one is used.
                List<ProjectVo> dProjects = dProjectService.selectAllProject(project);
                if (dProjects.isEmpty()) {
                    return AjaxResult.error("数据库未查询到,请检查数据库编码是否正确");
                }
                ProjectVo projectVo = dProjects.get(0);
                dImport.setProjectName(projectVo.getProjectName());
                dImport.setProjectId(projectVo.getId());
            }
            dImport.setProjectCode(dbCode);
            dImport.setCreateBy(user.getUserId().toString());
            dImport.setCreateDate(new Date());
            dImport.setUpdateDate(new Date());
            dImport.setUpdateBy(user.getUserId().toString());
            dImport.setDelFlag("0");
            // The import record starts with status "0" and is inserted before the sync, so the
            // sync can refer to it by its generated id.
            dImport.setInportStatus("0");
            dImport.setImportMode("excel导入");
            dImport.setCreateName(user.getNickName());
            this.dImportService.insertDImport(dImport);
            this.syncImport(dImport.getId(), workbook);
            return AjaxResult.success();
        } catch (IOException | InvalidFormatException e) {
            e.printStackTrace();
            return AjaxResult.error("导入失败");
        }
    }

    /**
     * 校验模板表头，返回true表示模板不正确
     */
    private boolean checkTemplate(Workbook workbook) throws IOException, InvalidFormatException {
        // Expects the catalogue headers in the first row of the first sheet and the column headers
        // in the second row of the second sheet, which is the layout of the Excel export.
        Sheet sheet = workbook.getSheetAt(0);
        Row row = sheet.getRow(0);
        Cell tableCodeCell = row.getCell(0);
        Cell tableNameCell = row.getCell(1);
        if (tableCodeCell != null && ExcelUtil.getCellValue(tableCodeCell).equals("表代码[必填]")
                && tableNameCell != null && ExcelUtil.getCellValue(tableNameCell).equals("表中文名")) {
            Sheet columnSheet = workbook.getSheetAt(1);
            Row columnHeadRow = columnSheet.getRow(1);
            Cell columnCodeCell = columnHeadRow.getCell(0);
            Cell columnNameCell = columnHeadRow.getCell(1);
            if (columnCodeCell != null && ExcelUtil.getCellValue(columnCodeCell).equals("字段代码[必填]")
                    && columnNameCell != null && ExcelUtil.getCellValue(columnNameCell).equals("字段中文名[必填]")) {
                // Only both exact header pairs pass. Any missing cell or differing text falls
                // through to true.
                return false;
            }
        }
        return true;
    }


    private void syncImport(String importId, Workbook workbook) {
        // The workbook is passed on already open, and all parsing and storage of the sheets
        // happens in the service.
        dProjectService.syncInportDb(importId, workbook);

    }

    /**
     * 导入源文件
     */
    @Post
    @Mapping("/importJson")
    public AjaxResult importJsonProject(UploadedFile file) {
        if (file == null) {
            return AjaxResult.error("文件不能为空");
        }
        String originalFilename = file.getName();//获取用户上传的文件名称
        // Takes the extension the same way as the Excel import, so only names ending in ".json" in
        // any case are accepted.
        String fileType = originalFilename.substring(originalFilename.lastIndexOf(".") + 1).toLowerCase();
        //获取数据
        try {
            if (file.isEmpty()) {
                return AjaxResult.error("文件不能为空");
            } else if (!(fileType.equals("json"))) {
                return AjaxResult.error("源文件只能上传json格式");
            }
            SysUser user = SecurityUtils.getLoginUser().getUser();

            // Unlike the Excel import, no project is looked up here. The record carries no project
            // fields and only the user and status details are set.
            DImport dImport = new DImport();
            dImport.setCreateBy(user.getUserId().toString());
            dImport.setCreateDate(new Date());
            dImport.setUpdateDate(new Date());
            dImport.setUpdateBy(user.getUserId().toString());
            dImport.setDelFlag("0");
            dImport.setInportStatus("0");
            dImport.setImportMode("json源文件导入");
            dImport.setCreateName(user.getNickName());
            this.dImportService.insertDImport(dImport);
            this.dProjectService.synImportJson(user, dImport.getId(), file);
            return AjaxResult.success();
        } catch (Exception e) {
            e.printStackTrace();
            return AjaxResult.error("导入源文件失败");
        }
    }

}
