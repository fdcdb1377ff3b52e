/*
 * Exposes HTTP endpoints under /db/conn for stored database connection records: paged listing,
 * add, edit, remove, a connectivity test, import into a project, and a metadata push to a remote
 * platform. Record and import calls go to the injected service, and their results become
 * responses. The test opens and closes a JDBC connection through DbUtil. Sync loads local table
 * info from the service, adds the caller's credentials and codes, posts it as JSON to the
 * configured platform URL and returns the parsed reply.
 */
package com.xh.web.controller.db;

import cn.hutool.http.HttpUtil;

import com.xh.common.core.controller.BaseController;
import com.xh.common.core.domain.AjaxResult;
import com.xh.common.core.page.TableDataInfo;
import com.xh.common.utils.JsonUtil;
import com.xh.utils.DbUtil;
import com.xh.web.domain.DDbConnect;
import com.xh.web.domain.vo.SyncDbVo;
import com.xh.web.service.IDDbConnectService;

import java.sql.Connection;
import java.util.List;

import org.noear.solon.Solon;
import org.noear.solon.annotation.Controller;
import org.noear.solon.annotation.Delete;
import org.noear.solon.annotation.Get;
import org.noear.solon.annotation.Inject;
import org.noear.solon.annotation.Mapping;
import org.noear.solon.annotation.Post;
import org.noear.solon.annotation.Put;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 数据库连接Controller
 */
@Controller
@Mapping(value="/db/conn")
public class DDbConnectController extends BaseController
{
    private static final Logger log = LoggerFactory.getLogger(DDbConnectController.class);

    @Inject
    private IDDbConnectService dDbConnectService;

    /**
     * 查询数据库连接列表
     */
    @Get
    @Mapping(value="/list")
    public TableDataInfo list(DDbConnect dDbConnect)
    {
        // Called before the service query so the base controller's paging can apply to it.
        startPage();
        List<DDbConnect> list = dDbConnectService.selectDDbConnectList(dDbConnect);
        return getDataTable(list);
    }

    /**
     * 新增数据库连接
     */
    @Post
    @Mapping(value="/add")
    public AjaxResult add(DDbConnect dDbConnect)
    {
        return toAjax(dDbConnectService.insertDDbConnect(dDbConnect));
    }

    /**
     * 修改数据库连接
     */
    @Put
    @Mapping(value="/edit")
    public AjaxResult edit(DDbConnect dDbConnect)
    {
        return toAjax(dDbConnectService.updateDDbConnect(dDbConnect));
    }

    /**
     * 删除数据库连接
     */
    @Delete
    @Mapping(value="/remove/{ids}")
    public AjaxResult remove(String[] ids )
    {
        // The ids come from the {ids} path segment.
        return toAjax(dDbConnectService.deleteDDbConnectByIds(ids));
    }

    /**
     * 测试连接
     */
    @Post
    @Mapping(value="/testconn")
    public AjaxResult testconn(DDbConnect dDbConnect){
        Connection conn = null;
        try {
            // Success means only that a connection could be opened. It is closed at once and no
            // query is run.
            conn = DbUtil.getConn(dDbConnect);
            conn.close();
        }catch (Exception e){
            e.printStackTrace();
            // The error message stays generic, while the cause goes to the log.
            log.error(e.getMessage(),e);
            return AjaxResult.error("连接失败,请确认数据库连接信息是否正确");
        }
        return AjaxResult.success("连接成功");
    }


    /**
     * 从数据库连接导入到项目
     */
    @Get
    @Mapping(value="/inport")
    public AjaxResult inport(String connId,String projectId){
        try {
            // Any exception from the service is caught below and reported as a failed import.
            dDbConnectService.connInport(connId,projectId);
        }catch (Exception e){
            e.printStackTrace();
            return AjaxResult.error("导入失败");
        }
        return AjaxResult.success();
    }


    /**
     * 元数据同步
     */
    @Post
    @Mapping(value="/sync")
    public AjaxResult sync(SyncDbVo syncDbVo){
        // 本地同步到平台
        if(syncDbVo.getSyncType().equals("1")){
            // Only syncType "1" is handled here. Any other value returns an error response.
            return localToPlat(syncDbVo);
        }
        // 平台同步到本地
        return AjaxResult.error("平台同步到本地还在开发中");
    }


    /**
     * 本地同步到平台
     */
    private AjaxResult localToPlat(SyncDbVo syncDbVo){
        try {
            SyncDbVo localDbInfo = dDbConnectService.getLocalDbInfoById(syncDbVo.getProjectId(),syncDbVo.getTableCode());
            // The request's organization, credentials and project code overwrite the loaded
            // fields, so the platform gets both the metadata and who is importing it.
            localDbInfo.setOrgCode(syncDbVo.getOrgCode());
            localDbInfo.setUserName(syncDbVo.getUserName());
            localDbInfo.setPassword(syncDbVo.getPassword());
            localDbInfo.setProjectCode(syncDbVo.getProjectCode());
            String localMetadata = JsonUtil.toJSONString(localDbInfo);
            // The base URL comes from the xh.platform-url config key, and the import path is
            // appended to it.
            String respJson = HttpUtil.post(Solon.cfg().get("xh.platform-url") + "/db/project/import", localMetadata);
            return JsonUtil.parseObject(respJson,AjaxResult.class);
        }catch (Exception e){
            // Any failure in loading, posting or parsing the reply is reported as a network
            // failure.
            return AjaxResult.error("网络连接失败");
        }

    }

}
